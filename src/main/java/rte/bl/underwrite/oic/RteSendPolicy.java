/*
 * Collects TE06 policies from one month's daily table and returns them as rows of 13 text fields.
 * For each daily row it follows ordmast, name and person to get the insured's name and ID. It also
 * looks up the contact address and passes it to getAddress, which appends the tambon, amphur and
 * province names. result first joins all rows into one string with ':' between fields and ';'
 * after each row, then splits that string back into a String[][]. Database cursors are kept in
 * fields and reopened on every call.
 */
package rte.bl.underwrite.oic;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.address.AddressFnc;
import utility.support.DateInfo;

public class RteSendPolicy extends Mrte {

    /**
     * Cursors set by result; tumbon, amphur and province below are set by getAddress on each call.
     */
    Mrecord ord;
    Mrecord name;
    Mrecord per;
    Mrecord com;
    Mrecord addr;
    Mrecord phone;
    Mrecord ben;
    Mrecord dly;
    Mrecord tumbon;
    Mrecord amphur;
    Mrecord province;

    public RteSendPolicy() {
        super();
    }

    public boolean paramOK(Object usObj) {
        System.out.println("**paramOK***");
        // result reads two strings: a month key followed by a start key, and a date string.
        return CheckParam.checkStringArray(usObj, 2);
    }

    public Object result(Object usObj) throws Exception {
        System.out.println("**result***");
        String[] sData = (String[]) usObj;
        String yymmAppno = sData[0];
        String sDate = sData[1];
        // The first six characters pick the daily month table, and the rest is the start key, e.g.
        // "202401XYZ" gives month "202401" and key "XYZ".
        String yymm = yymmAppno.substring(0, 6);
        String appno = yymmAppno.substring(6);
        String eDate = sDate.substring(0, 6);
        // Only this assignment takes effect: eDate is the text after the sixth character, e.g.
        // "20240131" gives "31". That value bounds the policyDate scan.
        eDate = sDate.substring(6);

        ord = Masic.opens("ordmast@mstpolicy");
        name = Masic.opens("name@mstperson");
        per = Masic.opens("person@mstperson");
        com = Masic.opens("compensateid@mstperson");
        addr = Masic.opens("address@mstperson");
        // CompanyCode, AgentBrokerLicenseNumber and SellChannel are fixed. Province and PolicyFlag
        // are a single space in every row.
        String CompanyCode = "1001";
        String PolicyNumber = "";
        String EffectiveDt = "";
        String EndDt = "";
        String InsuredUniqueID = "";
        String InsuredName = "";
        String InsuredSurname = "";
        String Address = "";
        String Province = " ";
        String zipcode = "";
        String AgentBrokerLicenseNumber = "1001";
        String SellChannel = "06";
        String PolicyFlag = " ";
        int i = 0;
        String sdata = "";
        dly = Masic.opens("daily" + yymm + "@cunderwrite");
        // The scan starts at the first key at or after the start key and stops once policyDate
        // compares greater than eDate.
        dly.start(2);//search daily by policy date
        for (boolean has = dly.equalGreat(appno);
                has && M.cmps(dly.get("policyDate"), eDate) <= 0;
                has = dly.next()) {
            // Only TE06 rows are exported; policies missing from ordmast, name or person are
            // skipped.
            if (dly.get("planCode").trim().equals("TE06")) {
                ord.start(0);
                if (ord.equal(dly.get("policyNo"))) {
                    // The counter feeds only the log output.
                    i++;
                    System.out.println("no.=" + i);
                    name.start(0);
                    if (name.equal(ord.get("nameID"))) {
                        per.start(0);
                        if (per.equal(name.get("personID"))) {
                            // References starting with COM are resolved through the compensate
                            // table; if that lookup fails the ID is left empty.
                            if (per.get("referenceID").trim().startsWith("COM")) {
                                // The ID is reset first so a failed compensate lookup leaves it
                                // empty rather than carrying over the previous policy's value.
                                InsuredUniqueID = "";
                                com.start(0);
                                if (com.equal(per.get("referenceID"))) {
                                    InsuredUniqueID = com.get("referenceID");
                                }
                            } else {
                                InsuredUniqueID = per.get("referenceID");
                            }
                            PolicyNumber = ord.get("policyNo");
                            EffectiveDt = DateInfo.toAD(ord.get("effectiveDate"));
                            // The end date is the effective date moved forward one year and
                            // converted with DateInfo.toAD, like the effective date.
                            EndDt = DateInfo.toAD(DateInfo.nextYear(ord.get("effectiveDate"), 1));
                            InsuredName = name.get("firstName");
                            InsuredSurname = name.get("lastName");
                            // Address and zipcode are cleared per policy so values from an earlier
                            // policy are not reused.
                            Address = "";
                            zipcode = "";
                            addr.start(0);
                            // Address and zipcode are left empty when the contact address is not
                            // found.
                            if (addr.equal(ord.get("contactAddressID"))) {
                                Address = getAddress(addr.get("address").trim(),
                                addr.get("tumbon").trim());
                                zipcode = addr.get("zipCode").trim();
                            }
                            System.out.println("CompanyCode\t\t\t\t = " + CompanyCode);
                            System.out.println("PolicyNumber\t\t\t = " + PolicyNumber);
                            System.out.println("EffectiveDt\t\t\t\t = " + EffectiveDt);
                            System.out.println("EndDt\t\t\t\t\t = " + EndDt);
                            System.out.println("InsuredUniqueID \t\t = " + InsuredUniqueID);
                            System.out.println("InsuredName\t\t\t\t = " + InsuredName);
                            System.out.println("InsuredSurname\t\t\t = " + InsuredSurname);
                            System.out.println("Address\t\t\t\t\t = " + Address);
                            System.out.println("Province\t\t\t     = " + Province);
                            System.out.println("zipCode\t\t\t\t\t = " + zipcode);
                            System.out.println("AgentBrokerLicenseNumber = " + AgentBrokerLicenseNumber);
                            System.out.println("SellChannel\t\t\t\t = " + SellChannel);
                            System.out.println("PolicyFlag\t\t\t\t = " + PolicyFlag);

                            // Each policy adds 13 colon-separated fields and a closing ';'.
                            sdata = sdata + CompanyCode + ":" + PolicyNumber + ":" + EffectiveDt + ":" + EndDt + ":"
                                    + InsuredUniqueID + ":" + InsuredName + ":" + InsuredSurname + ":" + Address + ":" +
                                    Province + ":" + zipcode + ":"
                                    + AgentBrokerLicenseNumber + ":" + SellChannel + ":" + PolicyFlag + ";";
                                
                        }
                    }
                }
            }
        }

        System.out.println("sdata=" + sdata);
        String[][] recData;
        // With no matching policies, an empty array is returned.
        if (sdata.trim().length() == 0) {
            recData = new String[0][0];
        } else {
            // split drops the trailing empty piece after the last ';', so x equals the number of
            // policies.
            String[] sTemp = sdata.split(";");
            int x = sTemp.length;
            System.out.println("x=" + x);
            recData = new String[x][13];
            for (int ix = 0; ix < x; ix++) {

                String[] xxx = sTemp[ix].split(":");
                int y = xxx.length;
                System.out.println("y=" + y);
                // Exactly 13 pieces are copied per row. Because PolicyFlag is a space, the last
                // piece is not empty and split keeps all 13.
                for (int iy = 0; iy < 13; iy++) {

                    recData[ix][iy] = xxx[iy];

                }
            }
        }



        return recData;

    }

    /**
     * Looks up tambon, then amphur, then province, and picks one of two label sets by amphur type
     * "1" or "0". If a lookup fails or the type is anything else, the locality part stays empty.
     */
    public String getAddress(String addr, String tumbon1) throws Exception {
        String province1 = "";
        String amphur1 = "";
        String province2 = "";

        tumbon = Masic.opens("tambon@address");
        amphur = Masic.opens("amphur@address");
        province = Masic.opens("province@address");
        tumbon.start(0);
        amphur.start(0);
        province.start(0);

        if (tumbon.equal(tumbon1)) {
            if (amphur.equal(tumbon.get("amphur"))) {
                if (province.equal(amphur.get("province"))) {
                    //กทม
                    if (amphur.get("type").equals("1")) {
                        province1 = M.stou("\u00e1\u00a2\u00c7\u00a7") + tumbon.get("name") + " "
                                + M.stou("\u00e0\u00a2\u00b5") + amphur.get("name") + " "
                                + M.stou("\u00a8\u00d1\u00a7\u00cb\u00c7\u00d1\u00b4") + province.get("name");
                    } //ต่างจังหวัด
                    else if (amphur.get("type").equals("0")) {
                        province1 = M.stou("\u00b5\u00d3\u00ba\u00c5") + tumbon.get("name") + " "
                                + M.stou("\u00cd\u00d3\u00e0\u00c0\u00cd") + amphur.get("name") + " "
                                + M.stou("\u00a8\u00d1\u00a7\u00cb\u00c7\u00d1\u00b4") + province.get("name");
                    }
                }
            }
        }
        System.out.println("address1=" + province1);

        // The formatted street address always gets a trailing space and the locality text, even
        // when that text is empty.
        province2 = AddressFnc.formatFieldAddress(addr)+ " " + province1;
        if (province2.indexOf("/") >= 0) {
            // Every '/' becomes '|', e.g. "12/3" becomes "12|3".
            province2 = province2.replace('/', '|');
        }
        return province2;
    }
}
