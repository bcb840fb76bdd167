/*
 * Holds a user's id, name, email, phone and address as strings, with a getter and setter for each.
 * No serialVersionUID is declared, so Java derives one from the class shape, and changing the
 * fields breaks reading of older serialized copies.
 */
package app.ui.enums;

import java.io.Serializable;

public class UserProfile  implements Serializable{

    public String id;
    public String name;
    public String email;
    public String phone;
    public String address;



    public String getId() {
        return id;
    }

    public String getEmail()  {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }
    public String getAddress() {
        return address;
    }

    public void setId(String id) {
        this.id = id;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setAddress(String address){ this.address  = address;}
}
