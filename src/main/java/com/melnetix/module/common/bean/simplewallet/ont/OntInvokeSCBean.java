package com.melnetix.module.common.bean.simplewallet.ont;

import java.util.List;

public class OntInvokeSCBean {
    private ParamsBean params;
    private String action;

    public ParamsBean getParams() {
        return params;
    }

    public String getAction() {
        return action;
    }

    public static class ParamsBean {
        private InvokeConfigBean invokeConfig;

        public InvokeConfigBean getInvokeConfig() {
            return invokeConfig;
        }

        public static class InvokeConfigBean {
            private String contractHash;
            private String gasLimit;
            private String gasPrice;
            private List<OntInvokeSCBean.ParamsBean.InvokeConfigBean.FunctionsBean> functions;

            public String getContractHash() {
                return contractHash;
            }

            public String getGasLimit() {
                return gasLimit;
            }

            public String getGasPrice() {
                return gasPrice;
            }

            public List<OntInvokeSCBean.ParamsBean.InvokeConfigBean.FunctionsBean> getFunctions() {
                return functions;
            }

            public static class FunctionsBean {
                private List<OntInvokeSCBean.ParamsBean.InvokeConfigBean.FunctionsBean.ArgsBean> args;
                private String operation;

                public List<OntInvokeSCBean.ParamsBean.InvokeConfigBean.FunctionsBean.ArgsBean> getArgs() {
                    return args;
                }

                public String getOperation() {
                    return operation;
                }

                public static class ArgsBean {
                    private String value;
                    private String name;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
