/*
 * Declares the column layout of one monthly application row as a run of field calls, each giving a
 * column name, a type code and a length. Most columns use type 'T'. lifePremium, riderPremium,
 * mode, lifeSum and planType are the only columns declared 'N'.
 */
package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of dmapplicationYYMM@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rdmapplicationyymm extends LRecord
{
  public void defineLayout()
  {
    field("applicationNo", 'T', 9);
    field("addressType", 'T', 100);
    field("policyNo", 'T', 8);
    field("planCode", 'T', 4);
    // lifePremium and riderPremium use type 'N' and length 9, the same as lifeSum below, so the
    // three amount columns share one type and width.
    field("lifePremium", 'N', 9);
    field("riderPremium", 'N', 9);
    field("paymentType", 'T', 1);
    field("policyDate", 'T', 8);
    field("effectiveDate", 'T', 8);
    field("birthDate", 'T', 8);
    // mode is an 'N' column of length 1, so it holds a single position; paymentType and sex near
    // it are 'T' columns of length 1.
    field("mode", 'N', 1);
    field("sex", 'T', 1);
    field("lifeSum", 'N', 9);
    field("insuredAge", 'T', 2);
    field("preName", 'T', 20);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("idNo", 'T', 13);
    field("saleName", 'T', 60);
    field("licenseNo", 'T', 30);
    field("occupationCode", 'T', 2);
    field("occupation", 'T', 20);
    field("workType", 'T', 20);
    field("businessType", 'T', 20);
    field("workType2", 'T', 20);
    field("businessType2", 'T', 20);
    field("status", 'T', 1);
    field("branch", 'T', 3);
    field("dueDate", 'T', 8);
    field("rpNo", 'T', 12);
    field("occupationType", 'T', 1);
    // planType is declared 'N' with length 12, unlike the 'T' planType columns of the counter
    // service and new case payment layouts, so a value copied between these layouts changes type.
    field("planType", 'N', 12);
    field("soundApp", 'T', 20);
    field("addrDelivery", 'T', 1);
    field("agent", 'T', 30);
    field("spouse", 'T', 1);
    field("channelCode", 'T', 3);
    field("jobPosition", 'T', 20);
    field("appRefNo", 'T', 8);
    field("applicationDate", 'T', 8);
    field("idExpiryDate", 'T', 8);
    field("idIssued", 'T', 20);
    field("idProvince", 'T', 20);
    field("engPreName", 'T', 30);
    field("engFirstName", 'T', 30);
    field("engLastName", 'T', 30);
    field("bankCode", 'T', 20);
    field("creditNo", 'T', 20);
    field("expiryDate", 'T', 8);
    field("height", 'T', 30);
    field("weight", 'T', 30);
    field("marriageStatus", 'T', 30);
    field("sysDate", 'T', 8);
    field("approve", 'T', 1);
    field("printDate", 'T', 8);
    field("motorcycle", 'T', 20);
    field("gift", 'T', 20);
    field("race", 'T', 20);
    field("nationality", 'T', 3);
    field("religious", 'T', 20);
    field("income", 'T', 30);
    field("occupation2", 'T', 20);
    field("position2", 'T', 20);
    field("income2", 'T', 20);
    field("oldPreName", 'T', 30);
    field("oldFirstName", 'T', 30);
    field("oldLastName", 'T', 30);
    field("deliverType", 'T', 1);
    field("consent", 'T', 20);
    field("code", 'T', 20);
  }
}
