package com.melnetix.module.common.bean.account;

public class User {
    private String accessToken;
    private User.UserDataBean userData;

    public String getAccessToken() {
        return accessToken;
    }

    public User.UserDataBean getUserData() {
        return userData;
    }

    public void setUserData(User.UserDataBean userData) {
        this.userData = userData;
    }

    public static class UserDataBean {
        private String email;
        private String mobile;
        private String publicKey;
        private String headImg;
        private int isKyc;
        private String name;
        private String idCard;
        private String passport;
        private String nickname;
        private String ID;
        private boolean googleAuthStatus;

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPublicKey() {
            return publicKey;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getIsKyc() {
            return isKyc;
        }

        public void setIsKyc(int isKyc) {
            this.isKyc = isKyc;
        }

        public String getName() {
            return name;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getPassport() {
            return passport;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getID() {
            return ID;
        }

        public boolean isGoogleAuthStatus() {
            return googleAuthStatus;
        }

        public void setGoogleAuthStatus(boolean googleAuthStatus) {
            this.googleAuthStatus = googleAuthStatus;
        }

        public static class BindAddressBean {
        }
    }
}
