package com.melnetix.module.common.data.eos_sdk.rpc.account;

import java.util.List;

/**
 * Reply of get_account: balances, resources, stake, refund and permissions of one account. The
 * EOS balance and the RAM price are not part of the reply; the screens fill them in.
 */
public class GetAccountResponse {

    private String account_name;
    private long head_block_num;
    private String head_block_time;
    private boolean privileged;
    private String last_code_update;
    private String created;
    private String core_liquid_balance;
    private long ram_quota;
    private long net_weight;
    private long cpu_weight;
    private NetLimit net_limit;
    private CpuLimit cpu_limit;
    private long ram_usage;
    private List<Permissions> permissions;
    private TotalResources total_resources;
    private DelegatedBand self_delegated_bandwidth;
    private RefundRequest refund_request;

    private String eosBalance;
    private String ramCurrentPrice;

    public String getAccount_name() {
        return account_name;
    }

    public String getAccountName() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public long getHead_block_num() {
        return head_block_num;
    }

    public String getHead_block_time() {
        return head_block_time;
    }

    public boolean isPrivileged() {
        return privileged;
    }

    public String getLast_code_update() {
        return last_code_update;
    }

    public String getCreated() {
        return created;
    }

    public String getCore_liquid_balance() {
        return core_liquid_balance;
    }

    public void setCore_liquid_balance(String core_liquid_balance) {
        this.core_liquid_balance = core_liquid_balance;
    }

    public long getRam_quota() {
        return ram_quota;
    }

    public void setRam_quota(long ram_quota) {
        this.ram_quota = ram_quota;
    }

    public long getNet_weight() {
        return net_weight;
    }

    public long getCpu_weight() {
        return cpu_weight;
    }

    public NetLimit getNet_limit() {
        return net_limit;
    }

    public void setNet_limit(NetLimit net_limit) {
        this.net_limit = net_limit;
    }

    public CpuLimit getCpu_limit() {
        return cpu_limit;
    }

    public void setCpu_limit(CpuLimit cpu_limit) {
        this.cpu_limit = cpu_limit;
    }

    public long getRam_usage() {
        return ram_usage;
    }

    public void setRam_usage(long ram_usage) {
        this.ram_usage = ram_usage;
    }

    public List<Permissions> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<Permissions> permissions) {
        this.permissions = permissions;
    }

    public TotalResources getTotal_resources() {
        return total_resources;
    }

    public void setTotal_resources(TotalResources total_resources) {
        this.total_resources = total_resources;
    }

    public DelegatedBand getSelf_delegated_bandwidth() {
        return self_delegated_bandwidth;
    }

    public void setSelf_delegated_bandwidth(DelegatedBand self_delegated_bandwidth) {
        this.self_delegated_bandwidth = self_delegated_bandwidth;
    }

    public RefundRequest getRefund_request() {
        return refund_request;
    }

    public void setRefund_request(RefundRequest refund_request) {
        this.refund_request = refund_request;
    }

    public String getEosBalance() {
        return eosBalance;
    }

    public void setEosBalance(String eosBalance) {
        this.eosBalance = eosBalance;
    }

    public String getRamCurrentPrice() {
        return ramCurrentPrice;
    }

    public void setRamCurrentPrice(String ramCurrentPrice) {
        this.ramCurrentPrice = ramCurrentPrice;
    }
}
