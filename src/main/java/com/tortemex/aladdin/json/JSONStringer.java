package com.tortemex.aladdin.json;

import java.io.StringWriter;

/**
JSONStringer provides a quick and convenient way of producing JSON text. 
The texts produced strictly conform to JSON syntax rules. 
No whitespace is added, so the results are ready for transmission or storage. 
Each instance of JSONStringer can produce one JSON text.
<p>
A JSONStringer instance provides a <code>value</code> method for appending 
values to the 
text, and a <code>key</code> 
method for adding keys before values in objects. There are <code>array</code>
and <code>endArray</code> methods that make and bound array values, and 
<code>object</code> and <code>endObject</code> methods which make and bound 
object values. All of these methods return the JSONWriter instance, 
permitting a cascade style. For example, <pre>
 *	new JSONStringer()
 *	    .object()
 *	        .key("foo").value(42)
 *	        .key("bar").value("baz")
 *	    .endObject();</pre>
 * which produces the string <pre>{"foo":42,"bar":"baz"}</pre>.
<p>
 * The first method called must be <code>array</code> or <code>object</code>.
 * There are no methods for adding commas or colons. JSONStringer adds them for 
 * you.
<p>
 * This can sometimes be easier than using a JSONObject to build a string.
 * @see JSONObject
 * @see JSONWriter
 */
public class JSONStringer extends JSONWriter {
    /**
     * Make a fresh JSONWriter. It can be used to make a single JSON text.
     */
    public JSONStringer() {
        // The text collects in memory, so one instance produces exactly one JSON text.
        super(new StringWriter());
    }

    /**
     * Return the JSON text. This method is used to obtain the product of the 
     * JSONWriter instance. It will return <code>null</code> if there was a 
     * problem in the construction of the JSON text (such as the calls to 
     * <code>array</code> were not properly balanced with calls to 
     * <code>endArray</code>).
     * @return The JSON text.
     */
    @Override
    public String toString() {
        // Mode 'd' means the outermost array or object has been closed; until then, or when
        // nesting is unbalanced, this returns null instead of partial text.
        return this.mode == 'd' ? this.writer.toString() : null;
    }
}
