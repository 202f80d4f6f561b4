package com.melnetix.module.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Product implements Parcelable {
    private Product.ProductBean product;

    public Product() {
    }

    public Product.ProductBean getProduct() {
        return product;
    }

    protected Product(Parcel in) {
        product = in.readParcelable(Product.ProductBean.class.getClassLoader());
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(product, flags);
    }

    public static class ProductBean implements Parcelable {
        private Product.ProductBean.TokenBean token;
        private String baseMoney;
        private String maxMoney;
        private String type;
        private String ID;
        private Product.ProductBean.ContractBean contract;

        public ProductBean() {
        }

        public Product.ProductBean.TokenBean getToken() {
            return token;
        }

        public String getBaseMoney() {
            return baseMoney;
        }

        public String getMaxMoney() {
            return maxMoney;
        }

        public String getType() {
            return type;
        }

        public String getID() {
            return ID;
        }

        public Product.ProductBean.ContractBean getContract() {
            return contract;
        }

        protected ProductBean(Parcel in) {
            token = in.readParcelable(Product.ProductBean.TokenBean.class.getClassLoader());
            baseMoney = in.readString();
            maxMoney = in.readString();
            type = in.readString();
            ID = in.readString();
            contract = in.readParcelable(Product.ProductBean.ContractBean.class.getClassLoader());
        }

        public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
            @Override
            public ProductBean createFromParcel(Parcel in) {
                return new ProductBean(in);
            }

            @Override
            public ProductBean[] newArray(int size) {
                return new ProductBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(token, flags);
            dest.writeString(baseMoney);
            dest.writeString(maxMoney);
            dest.writeString(type);
            dest.writeString(ID);
            dest.writeParcelable(contract, flags);
        }

        public static class ContractBean implements Parcelable {
            private String name;
            private String address;
            private String logo;

            public ContractBean() {
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getLogo() {
                return logo;
            }

            protected ContractBean(Parcel in) {
                name = in.readString();
                address = in.readString();
                logo = in.readString();
            }

            public static final Creator<ContractBean> CREATOR = new Creator<ContractBean>() {
                @Override
                public ContractBean createFromParcel(Parcel in) {
                    return new ContractBean(in);
                }

                @Override
                public ContractBean[] newArray(int size) {
                    return new ContractBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(address);
                dest.writeString(logo);
            }
        }

        public static class TokenBean implements Parcelable {
            private String tokenName;
            private String logo;
            private String tokenAddress;

            public TokenBean() {
            }

            public String getTokenName() {
                return tokenName;
            }

            public String getLogo() {
                return logo;
            }

            public String getTokenAddress() {
                return tokenAddress;
            }

            protected TokenBean(Parcel in) {
                tokenName = in.readString();
                logo = in.readString();
                tokenAddress = in.readString();
            }

            public static final Creator<TokenBean> CREATOR = new Creator<TokenBean>() {
                @Override
                public TokenBean createFromParcel(Parcel in) {
                    return new TokenBean(in);
                }

                @Override
                public TokenBean[] newArray(int size) {
                    return new TokenBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(tokenName);
                dest.writeString(logo);
                dest.writeString(tokenAddress);
            }
        }
    }
}
