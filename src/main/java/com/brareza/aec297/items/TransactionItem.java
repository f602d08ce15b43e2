/*
 * Records one account transaction: integer balance, deposit, withdraw, date and id, plus string
 * data, description and type. The balance is stored as set and is not computed from deposit and
 * withdraw. Balance, data and id have setters but no getters.
 */
package com.brareza.aec297.items;

public class TransactionItem {

    private int balance;
    private String data = "";
    /**
     * A plain int returned unchanged by getDate; no unit or conversion is applied in this class.
     */
    private int date;
    /**
     * Deposit and withdraw both start at 0 and are independent fields; nothing here stops both
     * from being non-zero at once.
     */
    private int deposit;
    private String description = "";
    private int id;
    private String type = "";
    private int withdraw;

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(int withdraw) {
        this.withdraw = withdraw;
    }
}
