/*
 * Holds a user name, notification id and two validity flags.
 */
package datacontract;

public class UserValidationItem {

    public UserValidationItem(){}
    public String userName;
    public String userNotificationId;
    public boolean userVerified;
    public boolean sessionValid;
}
