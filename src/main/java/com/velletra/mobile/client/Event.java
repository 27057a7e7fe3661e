/*
 * Plain event objects, each carrying the data of one app event. Login carries its caller, and
 * ChatConnection carries an error code. Chat carries a user id, a photo, an account and a permit
 * flag. UserChange, ChatClear, ChatLogout, ChatNewEvent and ChatLogin carry no data and work only
 * as markers.
 */
package com.velletra.mobile.client;

public class Event {
    public static class Login {
        public String caller;

        public Login(String caller) {
            this.caller = caller;
        }
    }


    public static class UserChange {
        public UserChange() {
        }
    }

    public static class ChatConnection {
        public int error;

        public ChatConnection(int error) {
            this.error = error;
        }
    }


    public static class ChatClear {
        public ChatClear() {
        }
    }

    public static class ChatLogout {
        public ChatLogout() {
        }
    }

    public static class ChatNewEvent {
        public ChatNewEvent() {
        }
    }

    public static class ChatLogin {
        public ChatLogin() {
        }
    }

    /**
     * All four fields are public and are set only through the constructor.
     */
    public static class Chat {
        public String userId;
        public String userPhoto;
        public String account;
        public boolean permit;

        public Chat(String userId, String userPhoto, String account, boolean permit) {
            this.userId = userId;
            this.userPhoto = userPhoto;
            this.account = account;
            this.permit = permit;
        }
    }
}
