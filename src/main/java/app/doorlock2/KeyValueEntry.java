package app.doorlock2;

/**
 * One key and value pair in a command payload.
 */
public class KeyValueEntry{
    @zf.c_2("Key")
    public String key;
    /**
     * The runtime type of value depends on how it was built or read, so cast it with care.
     */
    @zf.c_2("Value")
    public Object value;

    public String getKey() {
        return key;
    }
    public Object getValue(){
        return value;
    }
}
