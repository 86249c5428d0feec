package com.alvolix.businessman.entity;

/**
 * The membership card used on an order. Both values are text: the type code ("10" 宅神卡) and the
 * amount in fen actually taken from the card.
 */
public class MembershipCardUseRecord {
    private String membershipCardType;
    private String membershipCardRealityUseAmount;

    public String getMembershipCardType() {
        return membershipCardType;
    }

    public void setMembershipCardType(String membershipCardType) {
        this.membershipCardType = membershipCardType;
    }

    public String getMembershipCardRealityUseAmount() {
        return membershipCardRealityUseAmount;
    }

    public void setMembershipCardRealityUseAmount(String membershipCardRealityUseAmount) {
        this.membershipCardRealityUseAmount = membershipCardRealityUseAmount;
    }
}
