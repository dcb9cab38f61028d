/*
 * Sends form-encoded POST requests with Volley and hands each reply or error back through a
 * ResponseHandler. One shared instance in the companion object is built on first use. Its
 * initializer passes the dotted hex fields to APZDEC and keeps the results as the base URL, path
 * token and form values that getAppData later uses. The three charging calls each post one
 * charging_id to a path under AGCA_DataManager.dataApString. Every call stops its own queue before
 * calling the handler.
 */
package com.syrinex.charging.animation.utils

import android.content.Context
import com.syrinex.charging.animation.data.AGCA_DataManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.lib.master.app.APZDEC

class AGCA_ApiManager {

    /**
     * Decoded once in init and read by getAppData as the URL prefix; because it is nullable, a
     * null result would be inserted into that URL as the text null.
     */
    private val apString: String?
    var aacStr: String = "88BD.3E29.12A6.E818.E929.CACC.229B.32D8.FFE8.0684.CE8A.509F.4674.B90E.B244.5C58.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D"
    var amrStr: String = "6A1D.F968.F03F.B95B.BE0D.5E8F.C65E.3CF8.B67C.7B51.DB3A.05DD.2507.CE32.7AFC.C6AA.EBEE.4D98.3A1D.124A.D057.45D4.E7A1.DDE6.6320.BB43.75B7.9E95.DA6D.0241.EFE8.7E50.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D"
    var mp3Str: String = "BE61.16BF.4600.A8F9.8DA4.CAC4.8406.276A.F9AA.6C74.AA0D.9BFD.CA3C.103F.C01B.4AB6.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D"
    var wavStr: String = "6D3B.F89C.9D28.64C0.7A25.DE34.0540.B707.B99B.E104.4D7A.4E80.23D1.0958.D8BE.595A.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D"

    private val tkString: String
    var tokenStr: String = "103D.99B0.0FE8.EBF9.39FC.46C8.0E14.B078.3AC9.8857.362C.3B4A.3FAF.D4A4.3E5E.DD8E.8E5A.36A6.D125.B70E.DC92.5DB7.C3A2.F4EA.C4A8.E415.660C.E28C.E2D1.77B5.B099.728B.F539.5154.1B53.2B12.7ACB.A3C3.24F2.18CF.2EB7.0AEE.6FC0.93F8.224F.4E77.258E.21C2.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D"

    private val cdString: String
    var codStr: String = "12F8.4FFC.993B.0D7C.2232.1C4D.CD5D.31E3.DA68.4D50.92B8.5B87.A1B6.7F3C.2703.30B5.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D"

    private val vrString: String
    var verStr: String = "5BF8.A747.9BE3.59E7.A6EF.64FD.2753.CFBD.572B.2909.254A.5CBB.4953.062A.1371.9AF4.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D"

    /**
     * Passed as the second argument to every decoder call, next to the package name, so all seven
     * decoded values depend on it.
     */
    var packStr: String = "C201.BBA2.541E.271F.B370.BF2A.BE08.7830.2A29.67E0.2AE6.DD29.2A80.65E8.3D10.940D"

    private val auString: String
    var authStr: String = "CCD3.EB9E.13E8.D603.3905.28FB.8322.ED9E.68A4.ED06.1FBE.EA39.FFE0.534A.5758.6FA5.B059.729D.88B4.326C.C63B.BEBE.2D7C.5A26.770F.0DC3.D1DA.D602.BF79.9428.B9A6.504C.42D5.1B08.F6A7.0FE7.40BE.9FA6.1663.AF23.F186.DF1A.8059.4CE2.C424.74EC.0A4E.5B9D.A98F.7962.70EC.0923.F806.0238.ECAC.01EE.E8AD.CFEC.4785.2444.D71D.DE6C.B97F.4815.376C.6C6E.C492.FA1E.B7B2.5A81.A1CD.0090.826C.99B8.A012.C0BC.19ED.9C81.D9C7.7743.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D"

    /**
     * Unlike the other decoded values, this one is public and can be read directly by other
     * classes.
     */
    val zipString : String
    var zipStr : String = "0944.12E5.A95B.F121.5FD1.8A12.026B.1F44.CB6B.CF79.5E17.262E.50D1.0CAD.A0A7.6FEF.2109.BD10.FC86.4C87.640A.D265.DE57.6734.74A6.E851.FD0B.839D.B9D4.19BF.35C9.99FB.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D"

    val rsaString : String
    var rsaStr : String = "2B57.C915.FD49.C99D.95A9.6761.2C4D.62E3.2486.9E12.C560.20A2.36E0.8C15.9CF0.5318.6258.052A.5650.674C.76E7.4292.1B28.2C04.2672.2868.2C7B.3441.2C87.E9D1.5583.9B95.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D"

    /**
     * Property initializers and init run in declaration order, so the encoded vars must stay above
     * this block; if they were moved below it, they would still be null when read here.
     */
    init {
        // Decodes the encoded values above with the library decoder
        val apzdec = APZDEC
        apString = apzdec.showData("com.syrinex.charging.animation", packStr, aacStr, amrStr, mp3Str, wavStr)
        tkString = apzdec.showVersion("com.syrinex.charging.animation", packStr, tokenStr)
        cdString = apzdec.showCode("com.syrinex.charging.animation", packStr, codStr)
        vrString = apzdec.showVersion("com.syrinex.charging.animation", packStr, verStr)
        auString = apzdec.showCode("com.syrinex.charging.animation", packStr, authStr)
        zipString = apzdec.showCode("com.syrinex.charging.animation", packStr, zipStr)
        rsaString = apzdec.showCode("com.syrinex.charging.animation", packStr, rsaStr)
    }

    companion object {
        @JvmField
        var apiManager = AGCA_ApiManager()
    }

    /**
     * Callback contract shared by all four requests: Volley delivers either a response or an error
     * for each request, never both.
     */
    interface ResponseHandler {
        fun response(response: String?)
        fun failure(error: VolleyError?)
    }

    fun chargingAnimationAppliedData(context: Context?, chargingId: Int?, responseHandler: ResponseHandler) {
        // Each call builds a fresh request queue rather than sharing one across calls, and stops it
        // once its request has answered.
        val queue = Volley.newRequestQueue(context)
        // Unlike getAppData, this request takes its base from AGCA_DataManager rather than from
        // the values decoded here.
        val url: String = AGCA_DataManager.dataApString + "/json/charging-applied-data"
        val stringRequest: StringRequest = object : StringRequest(Method.POST, url,
            Response.Listener<String> { response ->
                queue.stop()
                // Volley's default delivery runs this listener on the main thread, so the handler
                // may update UI directly.
                responseHandler.response(response)
            },
            Response.ErrorListener { error ->
                queue.stop()
                responseHandler.failure(error)
            }) {
            override fun getParams(): Map<String, String> {
                val params = HashMap<String, String>()
                // Kotlin's toString on a null Int returns the text null, so a null id is still
                // sent, as "null".
                params["charging_id"] = chargingId.toString()
                return params
            }
        }
        // Timeout of 0 ms, one retry, and a backoff multiplier of 1.0, so a retried attempt keeps
        // the same timeout; every request in this class uses this policy.
        stringRequest.retryPolicy = DefaultRetryPolicy(0, 1, 1.0f)
        queue.add(stringRequest)
    }

    /**
     * Same request shape as chargingAnimationAppliedData; only the path differs.
     */
    fun chargingAnimationDownload(context: Context?, chargingId: Int?, responseHandler: ResponseHandler) {
        val queue = Volley.newRequestQueue(context)
        val url: String = AGCA_DataManager.dataApString + "/json/charging-download-data"
        val stringRequest: StringRequest = object : StringRequest(Method.POST, url,
            Response.Listener<String> { response ->
                queue.stop()
                responseHandler.response(response)
            },
            Response.ErrorListener { error ->
                queue.stop()
                responseHandler.failure(error)
            }) {
            override fun getParams(): Map<String, String> {
                val params = HashMap<String, String>()
                params["charging_id"] = chargingId.toString()
                return params
            }
        }
        stringRequest.retryPolicy = DefaultRetryPolicy(0, 1, 1.0f)
        queue.add(stringRequest)
    }

    /**
     * Same request shape as the other charging calls; only the path differs.
     */
    fun chargingAnimationView(context: Context?, chargingId: Int?, responseHandler: ResponseHandler) {
        val queue = Volley.newRequestQueue(context)
        val url: String = AGCA_DataManager.dataApString + "/json/charging-viewed-data"
        val stringRequest: StringRequest = object : StringRequest(Method.POST, url,
            Response.Listener<String> { response ->
                queue.stop()
                responseHandler.response(response)
            },
            Response.ErrorListener { error ->
                queue.stop()
                responseHandler.failure(error)
            }) {
            override fun getParams(): Map<String, String> {
                val params = HashMap<String, String>()
                params["charging_id"] = chargingId.toString()
                return params
            }
        }
        stringRequest.retryPolicy = DefaultRetryPolicy(0, 1, 1.0f)
        queue.add(stringRequest)
    }

    fun getAppData(context: Context?, responseHandler: ResponseHandler) {
        val queue = Volley.newRequestQueue(context)
        val baseUrl = apString
        val token = tkString
        // With base B and token T, the request goes to B/app-main-data/T; the token travels in the
        // path, not in the form body.
        val url = "$baseUrl/app-main-data/$token"
        val stringRequest: StringRequest = object : StringRequest(Method.POST, url,
            Response.Listener<String> { response ->
                queue.stop()
                responseHandler.response(response)
            },
            Response.ErrorListener { error ->
                queue.stop()
                responseHandler.failure(error)
            }) {
            override fun getParams(): Map<String, String> {
                val params = HashMap<String, String>()
                // All three form fields come from init, so they reflect the encoded strings as
                // they were at construction.
                params["app_code"] = cdString
                params["app_version"] = vrString
                params["api_auth"] = auString
                return params
            }
        }
        stringRequest.retryPolicy = DefaultRetryPolicy(0, 1, 1.0f)
        queue.add(stringRequest)
    }
}
