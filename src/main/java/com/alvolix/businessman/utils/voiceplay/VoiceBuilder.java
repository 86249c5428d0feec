/*
 * Holds one money amount set through the nested Builder, which replaces the raw text with the
 * number that StringUtils.getMoney extracts from it.
 */
package com.alvolix.businessman.utils.voiceplay;

/**
 *  note：此处采用了构建者模式Builder
 *
 */
public class VoiceBuilder {

    private String money; // 金额

    public String getMoney() {
        return money;
    }

    public VoiceBuilder(Builder builder) {
        this.money = builder.money;
    }

    public static class Builder {


        private String money; // 金额


        public Builder money(String money) {
            // "total 3.50 yuan" is stored as "3.50"; if money() is never called, the field stays
            // null.
            this.money = StringUtils.getMoney(money);
            return this;
        }


        public VoiceBuilder builder() {
            return new VoiceBuilder(this);
        }

    }

}
