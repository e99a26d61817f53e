/*
 * Mutable holder for the send-email form: sender name and email, subject, message text and the id
 * of the item the message concerns. Nothing is checked here, so each string may be null and itemId
 * stays 0 until it is set.
 */
package com.solranex.model;

/**
 * The send-email form; its fields go to the server one by one.
 */
public class SendEmail {
    private String name;
    private String email;
    private String subject;
    private String text;
    private long itemId;

    public SendEmail() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getItemId() {
        return itemId;
    }

    /**
     * Zero is the default until this is called.
     */
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }
}
