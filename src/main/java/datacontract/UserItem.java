/*
 * Plain holder for a user name, session string and notification id.
 */
package datacontract;

public class UserItem {
    public UserItem(){}
    public String userName;
    public String session;
    public String userNotificationId;
}
