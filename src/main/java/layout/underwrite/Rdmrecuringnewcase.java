/*
 * Declares the column layout of one recurring new case row through field calls of name, type code
 * and length. The columns cover references, approval and pay status, card holder fields, amounts,
 * flags and policy names.
 */
package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of dmrecuringnewcase@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rdmrecuringnewcase extends LRecord
{
  public void defineLayout()
  {
    field("channelCode", 'T', 3);
    field("referenceNo1", 'T', 8);
    field("referenceNo2", 'T', 8);
    field("approveCode", 'T', 20);
    field("payStatus", 'T', 1);
    field("payDate", 'T', 8);
    field("creditNo", 'T', 20);
    field("expiryDate", 'T', 8);
    field("holderFirstName", 'T', 30);
    field("holderLastName", 'T', 30);
    // amount is the only 'N' column here, while feeAmount and vatAmount are 'T' columns of length
    // 20.
    field("amount", 'N', 9);
    field("feeAmount", 'T', 20);
    field("vatAmount", 'T', 20);
    field("bankCode", 'T', 3);
    field("sendDate", 'T', 8);
    field("receiveDate", 'T', 8);
    field("userID", 'T', 7);
    field("status", 'T', 1);
    field("accFlag", 'T', 1);
    field("checkStatus", 'T', 1);
    field("sysDate", 'T', 8);
    field("seq", 'T', 2);
    field("tranNum", 'T', 20);
    field("policyNo", 'T', 8);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("planCode", 'T', 4);
    field("nameMD5", 'T', 32);
  }
}
