package com.alvolix.businessman.entity;

/**
 * The card purchase paid with an order: membershipCardAmount is the integer fen text of what the
 * card cost.
 */
public class MembershipCardUseRecordLog {
    private String membershipCardAmount;

    public String getMembershipCardAmount() {
        return membershipCardAmount;
    }

    public void setMembershipCardAmount(String membershipCardAmount) {
        this.membershipCardAmount = membershipCardAmount;
    }
}
