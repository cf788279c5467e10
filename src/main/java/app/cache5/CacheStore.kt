/*
 * Models one module record, built from explicit values, from a name alone, or from either of two
 * table rows, and written out as a ContentValues row whose name column goes through the
 * companion's codec. The data string holds comma-separated values that dataAsIntArray parses back
 * into integers.
 */
package app.cache5

import android.content.ContentValues
import android.text.TextUtils
import android.util.Base64

class ModuleRecord {
    @JvmField
    val name:String
    var c3:Int = 0;
    var data:String = "";
    var lastSyncTime:Long = 0;
    var moduleIndex = 0;
    var timestamp:Long = 0;
    /** The module's data version in a cloud reply. */
    @JvmField
    var version: String? = null
    @JvmField
    var publishTime: Long = 0

    // The module name is stored XOR-masked and Base64-encoded.
    companion object Codec {
        const val DEFAULT_NAME = "module_m_b_a";
        @JvmStatic
        fun defaultName() = DEFAULT_NAME;

        /** The stored (encoded) name of the module in use. */
        @JvmStatic
        fun getCurrentName() = encode(DEFAULT_NAME)

        /** The name the modules of a cloud reply go by, as the analytics events give it. */
        @JvmStatic
        fun getKey() = DEFAULT_NAME

        fun encode(nm:String):String{
            // Flag 0 is Base64.DEFAULT, so the encoded text may contain line breaks.
            return xor(nm.toByteArray()).let{Base64.encodeToString(it, 0)}
        }

        fun decode(i:String):String{
            return xor(Base64.decode(i, 0)).toString(Charsets.UTF_8);
        }

        /**
         * Flips each byte against a fixed mask in place and returns the same array; applying it
         * twice restores the input, so encode and decode can share it.
         */
        fun xor(i: ByteArray): ByteArray {
            val l = i.size;
            for (pi in 0..<l) {
                i[pi] = (i[pi].toInt() xor 35).toByte()
            }
            return i;
        }
    }

    constructor(name:String, c3:Int, data:String, lastSyncTime:Long,mi:Int) {
        this.name = name;
        this.c3 = c3;
        this.data = data;
        this.lastSyncTime = lastSyncTime;
        moduleIndex = mi;
    }

    /**
     * Takes data, version and publish time from the row; the name is always the default, and
     * lastSyncTime stays 0.
     */
    constructor(rec:RecordTable2){
        this.name = defaultName()
        c3 = 0;
        moduleIndex = 0;
        this.data = rec.data;
        this.timestamp = 0;
        this.version = rec.version
        this.publishTime = rec.publishTime
    }

    override fun toString(): String {
        return super.toString()
    }

    constructor(rec:RecordTable) {
        this.name = rec.name;
        c3 = rec.code.toInt();
        moduleIndex = rec.count;
        this.timestamp = rec.time;
        // Joins the row's values with commas, e.g. values 4, 7 and 9 give "4,7,9".
        val count = rec.valuesLength;
        val data = StringBuilder();
        for(i in 0..<count) {
            if(data.isNotEmpty())data.append(",");
            data.append(rec.getValue(i));
        }
        this.data = data.toString();
    }

    constructor(n:String) {
        this.name = n;
        this.data = "";
    }

    /**
     * Only the name is encoded; timestamp, version and publishTime are not written.
     */
    fun toContentValues():ContentValues{
        val cv = ContentValues()
        cv.put("m_n", Codec.encode(this.name))
        cv.put("c3", c3)
        cv.put("d", data)
        cv.put("l_s_t", lastSyncTime)
        cv.put("m_i", moduleIndex)
        return cv;
    }

    fun dataAsIntArray():IntArray?{
        if(TextUtils.isEmpty(data)){
            return null;
        }
        // Trailing empty pieces are dropped, so "3,5," gives [3, 5]; a non-numeric piece makes
        // toInt throw NumberFormatException.
        return data.split(Regex(",")).dropLastWhile{it.isEmpty()}.map{it.toInt()}.toIntArray();
    }
}
