package helper;

import datacontract.UserItem;

/**
 * Settings and state shared by every screen. The server addresses are plain settings that point at
 * this machine by default; a start or test sets them to the backend it runs.
 */
public class SharedResources {
    public static String serverUrl = "http://127.0.0.1:8080/";
    public static String masterAPIUrl = "http://127.0.0.1:8080/";
    public static String appId = "planogram-android";
    public static String secretKey = "local-app-key";
    public static int favouriteTotal = 3;
    public static String HubName = "planogram";
    public static String HubListenConnectionString = "Endpoint=sb://127.0.0.1/;SharedAccessKeyName=DefaultListenSharedAccessSignature;SharedAccessKey=local";
    /**
     * The signed-in user, loaded by the main page.
     */
    public static UserItem user;
}
