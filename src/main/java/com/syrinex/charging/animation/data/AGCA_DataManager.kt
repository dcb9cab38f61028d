/*
 * Sets up a Retrofit client the first time the object is used and exposes it as newInterface; its
 * base address is the result of APZDEC.showData over the package name, packStr and four of the
 * stored strings. Kotlin runs property initializers and the init block in the order they are
 * declared, so the strings must stay above init, which reads them. dataAuString is computed at the
 * same point by APZDEC.showCode over packStr and dataCodStr.
 */
package com.syrinex.charging.animation.data

import android.util.Log
import com.lib.master.app.APZDEC
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AGCA_DataManager {

    /**
     * This is set only when the Retrofit build succeeds, so reading it after a failed build throws
     * UninitializedPropertyAccessException.
     */
    lateinit var newInterface: AGCA_DataInterface

    val dataApString: String?
    val dataAuString: String

    var dataAacStr =
        "88BD.3E29.12A6.E818.E929.CACC.229B.32D8.FFE8.0684.CE8A.509F.4674.B90E.B244.5C58.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D"
    var dataAmrStr =
        "8359.BC8E.58D7.4637.F052.F6C7.000B.B202.20BD.BE84.11BE.1E34.BE60.378B.99F5.C9DB.EBEE.4D98.3A1D.124A.D057.45D4.E7A1.DDE6.6320.BB43.75B7.9E95.DA6D.0241.EFE8.7E50.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D"
    var dataMp3Str =
        "491C.BBC4.B023.F137.68E1.8AED.C07D.8F0C.2161.D946.455C.F389.5191.D4E9.C701.0F03.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D"
    var dataWavStr =
        "243D.B1FA.5F1E.6C6A.1126.DB8A.CC98.3DC9.EB27.E60A.86A9.EFB6.4431.2686.52FB.C09E.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D"
    var dataCodStr =
        "FBB6.76F8.FBAC.A3DC.D8E6.81F3.6BDF.DF4D.5697.2FCD.BDF8.839D.BBCE.1627.83A1.DB5F.0028.D20D.7654.206D.C5E2.5F71.81AC.CFF2.AD12.10D3.6CCD.63EE.302D.9EA0.6195.D9BF.7E6E.8511.ED89.F428.2E97.A27C.B49F.EFC5.C919.52AD.54E5.595F.6525.6427.145C.ED6C.52EE.315E.0005.6827.EB16.46BF.A60B.CF16.82F1.F2D5.D8CE.9F61.C369.774D.FBAA.BBD6.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D"
    var packStr =
        "C201.BBA2.541E.271F.B370.BF2A.BE08.7830.2A29.67E0.2AE6.DD29.2A80.65E8.3D10.940D"

    // Decodes the encoded values and builds the API interface from the decoded base address
    init {
        dataApString = APZDEC.showData(
            "com.syrinex.charging.animation", packStr, dataAacStr, dataAmrStr, dataMp3Str, dataWavStr
        )
        dataAuString = APZDEC.showCode("com.syrinex.charging.animation", packStr, dataCodStr)

        try {
            // Retrofit requires the base address to end in a slash, and the appended json/
            // supplies it; an address it cannot parse throws here, and the catch only logs the
            // error.
            val retrofitInstance: Retrofit =
                Retrofit.Builder().baseUrl("$dataApString/json/")
                    .addConverterFactory(GsonConverterFactory.create()).build()
            newInterface = retrofitInstance.create(AGCA_DataInterface::class.java)
        } catch (e: Exception) {
            Log.e("TAGTAGTAG", ": " + e.message)
        }
    }
}
