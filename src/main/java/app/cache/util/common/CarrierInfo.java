/*
 * Caches the SIM and network operator codes reported by TelephonyManager and maps the first three
 * characters of either code to a string through a fixed lookup table. The two static fields act as
 * a lazy cache: getSimOperator and getNetworkOperator query the platform through updateOperators
 * only while a field still holds the empty string, and updateOperators refreshes both fields
 * together. The name lookups pass a resolved or cached code into lookupOperator, which slices off
 * the three-character prefix and reads OPERATOR_MAP. Separate helpers report whether the SIM is
 * absent, whether an operator string counts as unknown, and whether the SIM code starts with
 * OPERATOR_PREFIX.
 */
package app.cache.util.common;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.ads.camera.module.StringDecryptor;

import java.util.HashMap;
import java.util.Locale;

/**
 * Parses carrier/SIM operator data from TelephonyManager.
 */
public class CarrierInfo {

    /**
     * Holds three states: the initial empty string means no query has run yet, a non-empty value
     * is the cached code, and null means a query ran and the platform reported nothing. Any code
     * can assign it because it is public. Setting it back to "" makes the next getSimOperator call
     * query again.
     */
    public static String simOperator = "";
    /**
     * Follows the same three-state rule as simOperator: "" means not yet loaded, non-empty means
     * cached, and null means loaded but empty. updateOperators writes it in the same pass as
     * simOperator.
     */
    public static String networkOperator = "";

    /**
     * isPrefixMatched compares the start of the SIM operator code against this value. It is
     * decoded once, when the class is initialised.
     */
    public static final String OPERATOR_PREFIX = StringDecryptor.decrypt("VVwJ");
    /**
     * Filled only by the static block below and keyed by three-character strings. lookupOperator
     * reads it with the first three characters of an operator code, so a key of any other length
     * can never match. The map is a public, mutable HashMap, and a later put with an existing key
     * replaces that entry's value.
     */
    public static final HashMap<String, String> OPERATOR_MAP = new HashMap<>();

    static {
        // Each entry decodes both its key and its value through StringDecryptor at class-load
        // time. This runs once per class loader, before any static method of this class can run,
        // so every lookup sees the full table.
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1oL"), StringDecryptor.decrypt("Bhg="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1oN"), StringDecryptor.decrypt("DwY="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1oP"), StringDecryptor.decrypt("Aw8="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1oB"), StringDecryptor.decrypt("Bxg="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1sL"), StringDecryptor.decrypt("DAk="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1sK"), StringDecryptor.decrypt("AA4="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1sN"), StringDecryptor.decrypt("BBk="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1sP"), StringDecryptor.decrypt("CR8="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1sB"), StringDecryptor.decrypt("Aws="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1sA"), StringDecryptor.decrypt("CRg="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1gJ"), StringDecryptor.decrypt("Exk="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1gL"), StringDecryptor.decrypt("CB4="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1gM"), StringDecryptor.decrypt("Fws="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1gP"), StringDecryptor.decrypt("EwU="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1gB"), StringDecryptor.decrypt("AgI="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1kJ"), StringDecryptor.decrypt("AhA="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1kI"), StringDecryptor.decrypt("EgE="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1kL"), StringDecryptor.decrypt("AB4="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1kN"), StringDecryptor.decrypt("FAE="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1kM"), StringDecryptor.decrypt("FAE="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1kB"), StringDecryptor.decrypt("BQE="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U14J"), StringDecryptor.decrypt("Eg8="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U14L"), StringDecryptor.decrypt("DwU="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U14N"), StringDecryptor.decrypt("BwM="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U14P"), StringDecryptor.decrypt("DR4="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U14O"), StringDecryptor.decrypt("DRw="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U14B"), StringDecryptor.decrypt("BA8="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U18J"), StringDecryptor.decrypt("Ex8="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U18M"), StringDecryptor.decrypt("FAs="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U18O"), StringDecryptor.decrypt("AxM="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U18A"), StringDecryptor.decrypt("DA4="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1wJ"), StringDecryptor.decrypt("EQY="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1wL"), StringDecryptor.decrypt("BQ8="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1wP"), StringDecryptor.decrypt("BgM="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1wB"), StringDecryptor.decrypt("ER4="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U10J"), StringDecryptor.decrypt("DR8="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U10L"), StringDecryptor.decrypt("CA8="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U10N"), StringDecryptor.decrypt("CBk="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U10P"), StringDecryptor.decrypt("AAY="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U10B"), StringDecryptor.decrypt("DB4="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1IJ"), StringDecryptor.decrypt("AhM="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1IL"), StringDecryptor.decrypt("Bg8="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1IK"), StringDecryptor.decrypt("AAc="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1IN"), StringDecryptor.decrypt("Aw0="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1IP"), StringDecryptor.decrypt("FRg="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1IB"), StringDecryptor.decrypt("BwU="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1IA"), StringDecryptor.decrypt("Bg8="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1MJ"), StringDecryptor.decrypt("BgY="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1ML"), StringDecryptor.decrypt("Egc="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1MK"), StringDecryptor.decrypt("EgM="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1MN"), StringDecryptor.decrypt("DAE="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1MM"), StringDecryptor.decrypt("DQM="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("U1MO"), StringDecryptor.decrypt("DA8="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("UloL"), StringDecryptor.decrypt("Ags="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("UloB"), StringDecryptor.decrypt("EQc="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("UlsJ"), StringDecryptor.decrypt("FBk="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("UlsI"), StringDecryptor.decrypt("FBk="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("UlsL"), StringDecryptor.decrypt("FBk="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("UlsK"), StringDecryptor.decrypt("FBk="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("UlsN"), StringDecryptor.decrypt("FBk="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("UlsM"), StringDecryptor.decrypt("FBk="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("UlsP"), StringDecryptor.decrypt("FBk="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("UlkJ"), StringDecryptor.decrypt("ERg="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("UlkL"), StringDecryptor.decrypt("FwM="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("UlkN"), StringDecryptor.decrypt("DBI="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("UlkB"), StringDecryptor.decrypt("Cwc="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("Ul4J"), StringDecryptor.decrypt("DBs="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("Ul4L"), StringDecryptor.decrypt("Awg="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("Ul4N"), StringDecryptor.decrypt("AA0="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("Ul4P"), StringDecryptor.decrypt("ChM="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("Ul4B"), StringDecryptor.decrypt("Fw0="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("Ul8J"), StringDecryptor.decrypt("Awc="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("Ul8L"), StringDecryptor.decrypt("Bg4="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("Ul8N"), StringDecryptor.decrypt("FAE="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("Ul8P"), StringDecryptor.decrypt("CgQ="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("Ul8B"), StringDecryptor.decrypt("DQk="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("UlwJ"), StringDecryptor.decrypt("Fwk="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("UlwL"), StringDecryptor.decrypt("AAQ="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("UlwK"), StringDecryptor.decrypt("AB0="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("UlwN"), StringDecryptor.decrypt("Axk="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("UlwM"), StringDecryptor.decrypt("AAM="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("UlwP"), StringDecryptor.decrypt("BQc="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("UlwB"), StringDecryptor.decrypt("Ah8="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("Ul0J"), StringDecryptor.decrypt("BQU="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("Ul0L"), StringDecryptor.decrypt("CR4="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("Ul0N"), StringDecryptor.decrypt("FR4="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("Ul0P"), StringDecryptor.decrypt("FQk="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVoJ"), StringDecryptor.decrypt("ABA="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVoI"), StringDecryptor.decrypt("ChA="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVoL"), StringDecryptor.decrypt("Ax4="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVoN"), StringDecryptor.decrypt("CAQ="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVoM"), StringDecryptor.decrypt("CAQ="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVoP"), StringDecryptor.decrypt("CAQ="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVsJ"), StringDecryptor.decrypt("EQE="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVsL"), StringDecryptor.decrypt("AAw="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVsK"), StringDecryptor.decrypt("DQE="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVsN"), StringDecryptor.decrypt("DAc="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVsM"), StringDecryptor.decrypt("DQg="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVsP"), StringDecryptor.decrypt("CwU="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVsO"), StringDecryptor.decrypt("EhM="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVsB"), StringDecryptor.decrypt("CBs="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVsA"), StringDecryptor.decrypt("Ch0="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVgJ"), StringDecryptor.decrypt("Egs="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVgI"), StringDecryptor.decrypt("GA8="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVgL"), StringDecryptor.decrypt("Dgc="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVgN"), StringDecryptor.decrypt("AA8="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVgM"), StringDecryptor.decrypt("CAY="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVgP"), StringDecryptor.decrypt("AwI="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVgO"), StringDecryptor.decrypt("EAs="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVgB"), StringDecryptor.decrypt("DAQ="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVgA"), StringDecryptor.decrypt("Dxo="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVkJ"), StringDecryptor.decrypt("AA8="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVkI"), StringDecryptor.decrypt("AA8="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVkL"), StringDecryptor.decrypt("CBg="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVkN"), StringDecryptor.decrypt("FBA="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVkP"), StringDecryptor.decrypt("FQA="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVkO"), StringDecryptor.decrypt("Cg0="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVkB"), StringDecryptor.decrypt("FQc="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VV4J"), StringDecryptor.decrypt("Cxo="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VV4I"), StringDecryptor.decrypt("Cxo="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VV8J"), StringDecryptor.decrypt("Chg="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VV8L"), StringDecryptor.decrypt("FwQ="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VV8N"), StringDecryptor.decrypt("CQE="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VV8M"), StringDecryptor.decrypt("DAU="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VV8P"), StringDecryptor.decrypt("CgI="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VV8O"), StringDecryptor.decrypt("DQs="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVwJ"), StringDecryptor.decrypt("AgQ="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVwP"), StringDecryptor.decrypt("FR0="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VVwO"), StringDecryptor.decrypt("Cho="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VV0J"), StringDecryptor.decrypt("Aw4="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VV0L"), StringDecryptor.decrypt("DBw="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VFoL"), StringDecryptor.decrypt("DBM="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VFoM"), StringDecryptor.decrypt("AB8="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VFsJ"), StringDecryptor.decrypt("CA4="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VFsN"), StringDecryptor.decrypt("FQY="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VFsM"), StringDecryptor.decrypt("EQI="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VFgJ"), StringDecryptor.decrypt("FQI="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VFgM"), StringDecryptor.decrypt("Eg0="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VFgB"), StringDecryptor.decrypt("AwQ="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VFkJ"), StringDecryptor.decrypt("DxA="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VFkP"), StringDecryptor.decrypt("Dxg="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VFkO"), StringDecryptor.decrypt("EQ0="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VFkA"), StringDecryptor.decrypt("FQU="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VF4J"), StringDecryptor.decrypt("Egg="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VF4I"), StringDecryptor.decrypt("Fx8="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VF4L"), StringDecryptor.decrypt("BwA="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VF4N"), StringDecryptor.decrypt("ABk="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VF4M"), StringDecryptor.decrypt("CgM="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VF4P"), StringDecryptor.decrypt("Dwk="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VF4O"), StringDecryptor.decrypt("EQw="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VF4B"), StringDecryptor.decrypt("AgE="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VF4A"), StringDecryptor.decrypt("Fhk="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VF8J"), StringDecryptor.decrypt("Bwc="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VF8I"), StringDecryptor.decrypt("DAI="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VF8L"), StringDecryptor.decrypt("ER0="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VF8K"), StringDecryptor.decrypt("FRw="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VF8M"), StringDecryptor.decrypt("Dx8="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1oL"), StringDecryptor.decrypt("BA0="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1oK"), StringDecryptor.decrypt("BRA="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1oN"), StringDecryptor.decrypt("DAs="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1oM"), StringDecryptor.decrypt("FQQ="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1oP"), StringDecryptor.decrypt("DRM="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1oO"), StringDecryptor.decrypt("Bgc="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1oB"), StringDecryptor.decrypt("EgQ="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1oA"), StringDecryptor.decrypt("DBg="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1sJ"), StringDecryptor.decrypt("DAY="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1sI"), StringDecryptor.decrypt("BgQ="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1sL"), StringDecryptor.decrypt("AgM="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1sK"), StringDecryptor.decrypt("Aww="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1sN"), StringDecryptor.decrypt("Dw8="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1sM"), StringDecryptor.decrypt("FQ0="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1sP"), StringDecryptor.decrypt("AwA="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1sO"), StringDecryptor.decrypt("DB8="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1sB"), StringDecryptor.decrypt("DRg="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1sA"), StringDecryptor.decrypt("EgY="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1gJ"), StringDecryptor.decrypt("BgI="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1gI"), StringDecryptor.decrypt("Dw0="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1gL"), StringDecryptor.decrypt("FQ4="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1gK"), StringDecryptor.decrypt("Agw="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1gN"), StringDecryptor.decrypt("Agc="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1gM"), StringDecryptor.decrypt("Ahw="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1gP"), StringDecryptor.decrypt("Eh4="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1gO"), StringDecryptor.decrypt("Bhs="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1gB"), StringDecryptor.decrypt("Bgs="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1gA"), StringDecryptor.decrypt("Ag0="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1kJ"), StringDecryptor.decrypt("Ag4="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1kI"), StringDecryptor.decrypt("AAU="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1kL"), StringDecryptor.decrypt("Bh0="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1kK"), StringDecryptor.decrypt("Egk="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1kN"), StringDecryptor.decrypt("Eg4="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1kM"), StringDecryptor.decrypt("Ex0="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1kP"), StringDecryptor.decrypt("BB4="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1kO"), StringDecryptor.decrypt("EgU="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1kB"), StringDecryptor.decrypt("BQA="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V1kA"), StringDecryptor.decrypt("Cg8="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V14J"), StringDecryptor.decrypt("FRA="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V14I"), StringDecryptor.decrypt("FA0="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V14L"), StringDecryptor.decrypt("AwM="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V14K"), StringDecryptor.decrypt("DBA="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V14M"), StringDecryptor.decrypt("Gwc="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V14P"), StringDecryptor.decrypt("DA0="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V14O"), StringDecryptor.decrypt("Ew8="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V14B"), StringDecryptor.decrypt("Gx0="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V14A"), StringDecryptor.decrypt("Dws="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V18J"), StringDecryptor.decrypt("DB0="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V18I"), StringDecryptor.decrypt("DRk="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V18L"), StringDecryptor.decrypt("Ax0="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V18K"), StringDecryptor.decrypt("EhA="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V18N"), StringDecryptor.decrypt("Cgc="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V18M"), StringDecryptor.decrypt("Gws="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V18O"), StringDecryptor.decrypt("BBg="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("V18A"), StringDecryptor.decrypt("Ehk="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VloL"), StringDecryptor.decrypt("AxA="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VloN"), StringDecryptor.decrypt("Bh4="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VloP"), StringDecryptor.decrypt("Ehw="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VloB"), StringDecryptor.decrypt("CQQ="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VlsJ"), StringDecryptor.decrypt("DwM="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VlsL"), StringDecryptor.decrypt("Ahg="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VlsN"), StringDecryptor.decrypt("EQs="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VlsP"), StringDecryptor.decrypt("EQ8="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VlgL"), StringDecryptor.decrypt("ABg="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VlgN"), StringDecryptor.decrypt("Axg="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VlkJ"), StringDecryptor.decrypt("AgY="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VlkL"), StringDecryptor.decrypt("AgU="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VlkN"), StringDecryptor.decrypt("Fw8="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VlkP"), StringDecryptor.decrypt("AwU="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("VlkB"), StringDecryptor.decrypt("BhM="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("Vl4J"), StringDecryptor.decrypt("BAk="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("Vl4N"), StringDecryptor.decrypt("ERM="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("Vl4P"), StringDecryptor.decrypt("Ehg="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("Vl4B"), StringDecryptor.decrypt("FBM="));
        OPERATOR_MAP.put(StringDecryptor.decrypt("Vl8J"), StringDecryptor.decrypt("BwE="));
    }

    /**
     * Returns true for null, for the empty string, and for any code whose lower-cased text
     * contains the decoded marker substring. It returns false otherwise. Callers use it as a guard
     * before calling methods on the code.
     */
    public static boolean isUnknown(String operator) {
        // Null is checked first because getSimOperator can return null right after updateOperators
        // stores null. Without this check the method would throw when it calls equals or
        // toLowerCase.
        if (operator != null) {
            // Locale.US keeps lower-casing the same on every device, so the contains test does not
            // depend on the user's language settings.
            return operator.equals("") || operator.toLowerCase(Locale.US).contains(StringDecryptor.decrypt("Dx9VOQ=="));
        }
        // A null operator is treated as unknown rather than as an error.
        return true;
    }

    /**
     * Reports false only when the platform says the SIM state is SIM_STATE_ABSENT. Any other
     * state, including ones where the SIM is not ready, counts as having a SIM.
     */
    public static boolean hasSim(Context context) {
        // The service name comes from StringDecryptor, and the returned object is cast to
        // TelephonyManager. This method calls context.getSystemService directly, whereas
        // updateOperators goes through ContextServices.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecryptor.decrypt("EQJWOwg="));
        // Starts as true, so the method still answers true when getSimState throws one of the
        // caught exceptions and the if statement never completes.
        boolean hasSim = true;
        try {
            // Only an exact match with SIM_STATE_ABSENT flips the result. For example, a state of
            // SIM_STATE_UNKNOWN leaves hasSim true.
            if (tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                hasSim = false;
            }
        } catch (IllegalStateException | SecurityException e) {

        }
        return hasSim;
    }

    /**
     * May trigger a platform query through getSimOperator if the SIM code has not been loaded yet.
     */
    public static boolean isPrefixMatched(Context context) {
        // The value can be null here: on the first call after updateOperators finds no SIM code,
        // getSimOperator returns the null it just stored.
        String simOp = getSimOperator(context);
        // The && short-circuits, so startsWith runs only when isUnknown has already ruled out null
        // and the empty string. For example, a null code gives isUnknown true, and the method
        // returns false without touching the string.
        return !isUnknown(simOp) && simOp.startsWith(OPERATOR_PREFIX);
    }

    /**
     * Loads the SIM code on demand and maps its first three characters. The result is "" when the
     * code is missing or shorter than three characters, and null when the prefix has no entry in
     * OPERATOR_MAP.
     */
    public static String getSimOperatorName(Context context) {
        return lookupOperator(context, resolveSimOperator(context));
    }

    /**
     * Works like getSimOperatorName but uses the network code, so it returns "" or null under the
     * same conditions.
     */
    public static String getNetworkOperatorName(Context context) {
        return lookupOperator(context, resolveNetworkOperator(context));
    }

    /**
     * Passes straight through to getSimOperator, so it shares that method's lazy load and its
     * possible null result.
     */
    public static String resolveSimOperator(Context context) {
        return getSimOperator(context);
    }

    /**
     * Passes straight through to getNetworkOperator, so it shares that method's lazy load and its
     * possible null result.
     */
    public static String resolveNetworkOperator(Context context) {
        return getNetworkOperator(context);
    }

    /**
     * Three outcomes: "" for a null, empty or too-short code; the mapped value when the prefix is
     * a key; and null when the prefix has no entry. Callers must handle both "" and null.
     */
    public static String lookupOperator(Context context, String operator) {
        // TextUtils.isEmpty treats null as empty, so a null code passed in from the lazy getters
        // lands in the final return "".
        if (!TextUtils.isEmpty(operator)) {
            // Guards the substring call below. A code like "12" has fewer than three characters
            // and would make substring(0, 3) throw StringIndexOutOfBoundsException.
            if (operator.length() >= 3) {
                // Takes only the leading three characters of a longer code. For example, "12345"
                // gives "123", and the remaining "45" plays no part in the lookup.
                String code = operator.substring(0, 3);
                // HashMap.get returns null for a missing key. This branch therefore does not fall
                // back to "" the way the short-input branch does.
                return OPERATOR_MAP.get(code);
            }
        }
        // Reached for null, empty, and one- or two-character codes alike.
        return "";
    }

    /**
     * Returns the cached SIM code when one is present and otherwise queries the platform once. The
     * query result sticks: after a query that found nothing, the field holds null, and every later
     * call returns "" without querying again.
     */
    public static String getSimOperator(Context context) {
        // A null field means an earlier updateOperators call found no SIM code. Returning "" here
        // stops the platform from being queried on every call.
        if (simOperator == null) {
            return "";
        } else if (!TextUtils.isEmpty(simOperator)) {
            return simOperator;
        } else {
            // Only the initial "" state reaches this branch. It also refreshes networkOperator as
            // a side effect.
            updateOperators(context);
            // Can return null: if the query finds an empty code, updateOperators has just stored
            // null, and this call hands that null back. If the query threw before assigning, the
            // field keeps "", and "" is returned.
            return simOperator;
        }
    }

    /**
     * Mirrors getSimOperator for the network code, with the same states. A null field returns "",
     * a non-empty field returns the cache, and "" triggers a query.
     */
    public static String getNetworkOperator(Context context) {
        // Stops repeated queries once a query has recorded that the network code was empty.
        if (networkOperator == null) {
            return "";
        } else if (!TextUtils.isEmpty(networkOperator)) {
            return networkOperator;
        } else {
            // The refresh also overwrites simOperator, so a SIM code cached earlier is replaced
            // with the current platform value.
            updateOperators(context);
            return networkOperator;
        }
    }

    /**
     * Reads both codes in one pass and turns empty results into null, which the lazy getters treat
     * as "loaded, nothing there". Any exception leaves the fields as they were at the point of
     * failure.
     */
    public static void updateOperators(Context context) {
        // ContextServices is a separate helper and supplies the service object. If it returns
        // null, the first call on tm throws a NullPointerException, which the catch below
        // swallows, and both fields keep their previous values.
        TelephonyManager tm = (TelephonyManager) ContextServices.getSystemService(context, StringDecryptor.decrypt("EQJWOwg="));

        // All platform reads sit inside one try, so a failure in getNetworkOperator can leave a
        // freshly assigned simOperator alongside an old networkOperator.
        try {
            // Order matters for partial failure: simOperator is written first, so it is updated
            // even when the network read that follows throws.
            simOperator = tm.getSimOperator();
            networkOperator = tm.getNetworkOperator();

            // An empty or null result is stored as null rather than "". If it were left as "",
            // every later getSimOperator call would query the platform again.
            if (TextUtils.isEmpty(simOperator)) {
                simOperator = null;
            }

            // Applies the same empty-to-null rule to the network code, so getNetworkOperator stops
            // retrying after an empty result.
            if (TextUtils.isEmpty(networkOperator)) {
                networkOperator = null;
            } else {
                // result unused; only throws for codes shorter than three characters
                networkOperator.substring(0, 3);
            }
        } catch (Exception e) {
            // swallow
        }
    }

    /**
     * Never queries the platform. Both the unloaded "" state and the loaded-but-empty null state
     * come back as "", so callers cannot tell them apart.
     */
    public static String getCachedSimOperator() {
        return !TextUtils.isEmpty(simOperator) ? simOperator : "";
    }

    /**
     * Like getCachedSimOperator, it reads only the field and reports "" for both null and "".
     */
    public static String getCachedNetworkOperator() {
        return !TextUtils.isEmpty(networkOperator) ? networkOperator : "";
    }

    /**
     * Maps the cached SIM code without triggering a load. Before any query has run, this returns
     * "" because lookupOperator treats the empty code as missing.
     */
    public static String getCachedSimOperatorName(Context context) {
        return lookupOperator(context, getCachedSimOperator());
    }

    /**
     * Maps the cached network code without a load. The result is "", the mapped value, or null
     * when the prefix has no entry in OPERATOR_MAP.
     */
    public static String getCachedNetworkOperatorName(Context context) {
        return lookupOperator(context, getCachedNetworkOperator());
    }
}
