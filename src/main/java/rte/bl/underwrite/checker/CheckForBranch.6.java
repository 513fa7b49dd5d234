package rte.bl.underwrite.checker;
import insure.RiderName;
import java.util.Vector;
import layout.branch.Nsale;
import layout.underwrite.Ihistory;

import manit.M;
import manit.Record;
import manit.rte.Result;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CbranchCenter;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.support.Branch;
import utility.text.ThaiConsonant;
import utility.underwrite.ClientMoneyLaunder;
import utility.underwrite.MessageText;
import utility.underwrite.SMC;

public class CheckForBranch extends MrteUsr {

    ThaiConsonant TC = new ThaiConsonant();
    Vector vErr = new Vector();
    Vector vHead = new Vector();
    Vector vFull = new Vector();
    Vector vWarn = new Vector();
    MessageText MT = new MessageText();
    int RD_ACC1 = 0;
    int RD_ACC2 = 1;
    int RD_ACC3 = 2;
    int RD_KJ1 = 3;
    int RD_KJ2 = 4;

    private boolean isNewCase(String oldText) {
        return M.itis(oldText, '0') || SMC.isSmartApp(oldText);
    }

    private boolean checkValue(String oldText, String aut, String symbol, String toBeText) {
        return checkValue(oldText, aut, symbol, toBeText, null);
    }

    private boolean checkValue(String oldText, String aut, String symbol, String toBeText, String crit) {
        boolean result = false;
        System.out.println("checkValue === " + oldText + ":" + aut + ":" + symbol + ":" + toBeText + ":" + crit);

        String sum = M.addnum(oldText, aut);
        System.out.println("totalSum - " + sum + " " + symbol);
        // A limit applies only when there is an existing amount (oldText not "0") and existing
        // plus requested is above the cap in symbol.
        if (M.cmps(oldText, "0") != 0 && M.cmps(sum, symbol) > 0) {
            System.out.println("CMP SUM " + symbol + " " + aut + " " + oldText);
            // subSum is the room left under the cap, for example symbol 1000000 and aut 300000
            // give 700000; a zero or negative result is shown as "(Max=0)".
            String subSum = M.subnum(symbol, aut);
            System.out.println("buySum = " + subSum);
            if (M.cmps(subSum, "0") <= 0) {
                subSum = "0";
                // HO_SUM_OVER_AUTH messages go to vHead, GROUP_A and GROUP_B go to vErr, and
                // everything else goes to vFull.
                if (toBeText.compareTo(MT.HO_SUM_OVER_AUTH) == 0) {
                    // When crit is given, it replaces the generated "(Max=...)" text for vHead and
                    // vFull, but vErr always gets crit followed by the Max suffix.
                    if (crit == null) {
                        System.out.println("111111111111111");
                        vHead.add(toBeText + "(Max=" + M.edits(subSum) + ")");
                    } else {
                        vHead.add(crit);
                    }
                } else if (toBeText.compareTo("GROUP_A") == 0 || toBeText.compareTo("GROUP_B") == 0) {
                    vErr.add(crit + "(Max=" + M.edits(subSum) + ")");
                } else {
                    if (crit == null) {
                        System.out.println("2222222222222222");
                        vFull.add(toBeText + "(Max=" + M.edits(subSum) + ")");
                    } else {
                        vFull.add(crit);
                    }
                }
            } else if (toBeText.compareTo(MT.HO_SUM_OVER_AUTH) == 0) {
                System.out.println("33333333333333333");
                vHead.add(toBeText + "(Max=" + M.edits(subSum) + ")");
            } else if (toBeText.compareTo("GROUP_A") == 0 || toBeText.compareTo("GROUP_B") == 0) {
                vErr.add(crit + "(Max=" + M.edits(subSum) + ")");
            } else {
                System.out.println("444444444444444444");
                vFull.add(toBeText + "(Max=" + M.edits(subSum) + ")");
            }
            // true means a message was added to one of the vectors, and false means nothing was
            // recorded.
            result = true;
        }

        return result;
    }

    private String changeStatus(String codeSale, String stt, boolean isToday, boolean isIssueOld) {
        // For an ADC sale code, a case that is not from today or is an old issue is always forced
        // to "E", whatever stt is.
        if (Branch.isADC(codeSale)) {
            if (isToday == false) {
                return "E";
            } else if (isIssueOld == true) {
                return "E";
            }
        }
        // E, X, N and F become N today and F otherwise, while D and C become C today and D
        // otherwise. Other codes are returned unchanged.
        if (stt.compareTo("E") == 0 || stt.compareTo("X") == 0) {
            stt = isToday ? "N" : "F";
        } else if (stt.compareTo("N") == 0 || stt.compareTo("F") == 0) {
            stt = isToday ? "N" : "F";
        } else if (stt.compareTo("D") == 0 || stt.compareTo("C") == 0) {
            stt = isToday ? "C" : "D";
        }
        return stt;
    }

    private String changeSubmitType(String todayStatus, String st, String status) {
        // The submit type follows todayStatus only when the status is N or F. Otherwise the
        // existing type st is kept.
        return status.compareTo("N") == 0
                || status.compareTo("F") == 0 ? todayStatus
                : st;
    }

    private boolean checkMoneyLaundering(char docType, String ctrNo, String id, String fname1, String prdCode) {
        Vector venCl = new Vector();
        String bfName = fname1;
        String BnPrdCode = prdCode;
        venCl.add(new String[] { bfName, BnPrdCode });
        return checkMoneyLaundering(docType, ctrNo, id, venCl);
    }

    /**
     * This form always checks with document type 'I'.
     */
    private boolean checkMoneyLaundering(String ctrNo, String id, Vector venCl) {
        return checkMoneyLaundering('I', ctrNo, id, venCl);

    }

    /**
     * Each [name, product] pair gets the same id added as a third element before the whole list
     * goes to the money laundering check in one call.
     */
    private boolean checkMoneyLaundering(char docType, String ctrNo, String id, Vector venCl) {
        Vector venClAll = new Vector();
        for (int i = 0; i < venCl.size(); i++) {
            String[] vClList = (String[]) venCl.get(i);
            String vCLnameList = vClList[0];
            String vCLprdList = vClList[1];
            venClAll.add(new String[] { vCLnameList, vCLprdList, id });
        }
        return ClientMoneyLaunder.isMoneyLaunderingForUNW(docType, ctrNo, venClAll);
    }

    private String getRiderDesc(int rdType) {
        return rdType == this.RD_ACC1 ? RiderName.abAcc01
                : rdType == this.RD_ACC2 ? RiderName.abAcc02
                        : rdType == this.RD_ACC3 ? RiderName.abAcc03
                                : rdType == this.RD_KJ1 ? RiderName.abKj1
                                        : rdType == this.RD_KJ2
                                                ? RiderName.abKj2
                                                : "";
    }

    private String getNewPurchase(int rdType, String contactNo) throws Exception {
        Record record = null;
        CbranchCenter center = new CbranchCenter();
        // rdType selects the rider codes to look up: 0, 1, 3, 4 and 6 are handled, and any other
        // value falls through to "0".
        if (rdType == 0) {
            record = center.getNbriderRecordByContract(this.user, contactNo, "" + TC.BASIN + "01");
            // Only the first contract rider code that returns a record is used; the second code is
            // tried only when the first finds nothing.
            if (record != null)
                return record.get("sum");
            record = center.getNbriderRecordByContract(this.user, contactNo, M.stou("ตอ1"));
            if (record != null)
                return record.get("sum");
        } else if (rdType == 1) {
            record = center.getNbriderRecordByContract(this.user, contactNo, "" + TC.BASIN + "02");
            if (record != null)
                return record.get("sum");
            record = center.getNbriderRecordByContract(this.user, contactNo, M.stou("ตอ2"));
            if (record != null)
                return record.get("sum");
        } else if (rdType == 6) {
            // Both lookups always run here, and the first code takes priority over "A03" when both
            // return a record.
            Record record1 = center.getNbriderRecordByContract(this.user, contactNo, "" + TC.BASIN + "03");
            Record record2 = center.getNbriderRecordByContract(this.user, contactNo, "A03");
            record = record1 != null ? record1 : record2;
            if (record != null)
                return record.get("sum");
        } else if (rdType == 3) {
            record = center.getNbriderRecordByContract(this.user, contactNo, "" + TC.BELL + TC.DISH + "1");
            if (record != null)
                return record.get("sum");
            record = center.getNbriderRecordByContract(this.user, contactNo, M.stou("ตฆ1"));
            if (record != null)
                return record.get("sum");
        } else if (rdType == 4) {
            record = center.getNbriderRecordByContract(this.user, contactNo, "" + TC.BELL + TC.DISH + "2");
            if (record != null)
                return record.get("sum");
            record = center.getNbriderRecordByContract(this.user, contactNo, M.stou("ตฆ2"));
            if (record != null)
                return record.get("sum");
        }
        return "0";
    }

    private String getHistory(int rdType, Ihistory hist) {
        if (rdType == 0) {
            return hist.get("rdAcc1");
        } else if (rdType == 1) {
            return hist.get("rdAcc2");
        } else if (rdType == 6) {
            System.out.println("rdAcc3= " + hist.get("rdAcc3"));
            return hist.get("rdAcc3");

        } else if (rdType == 3) {
            return hist.get("rdKj1");
        } else if (rdType == 4) {
            return hist.get("rdKj2");
        }
        return "0";
    }

    void checkTax(String tempPolicyNo, String idNo) {
        System.out.println("-----checkNbnewappfield-----" + tempPolicyNo + " " + idNo);
        System.out.println("tempPolicyNo=" + tempPolicyNo);
        Result rs = PublicRte.getResult("blcunderwrite", "rte.bl.branch.newcase.RteSearchNbnewappfield", new String[] { "0", tempPolicyNo });
        if (rs.status() != 0) {
            System.out.println("Error : " + rs.value().toString());
            return;
        }
        String[] result = ((String[]) rs.value());
        String taxID = result[0];
        String taxStatus = result[1];

        System.out.println("taxID : " + taxID);
        System.out.println("taxStatus : " + taxStatus);
        // If the first three characters of idNo are not all digits, the holder is treated as
        // foreign and the tax ID warning applies. idNo must be at least 3 characters long.
        if (M.itis(taxStatus, '0') && !M.numeric(idNo.substring(0, 3)) && M.itis(taxID, '0')) {
            vWarn.add(M.stou("ยังไม่ได้ระบุความประสงค์ในการเปิดเผยข้อมูลต่อกรมสรรพากร"));
            vWarn.add(M.stou("ยังไม่ได้ระบุเลขประจำตัวผู้เสียภาษี (สำหรับชาวต่างชาติ)"));

        } else {
            // This branch is reached only when the combined case above does not match, so at most
            // one of each warning is added.
            if (M.itis(taxStatus, '0')) {
                vWarn.add(M.stou("ยังไม่ได้ระบุความประสงค์ในการเปิดเผยข้อมูลต่อกรมสรรพากร"));
            } else if (taxStatus.charAt(0) == '1' && !M.numeric(idNo.substring(0, 3)) && M.itis(taxID, '0')) {
                vWarn.add(M.stou("ยังไม่ได้ระบุเลขประจำตัวผู้เสียภาษี (สำหรับชาวต่างชาติ)"));
            }
        }
    }

    public String getSaleByID(String dep, String sid) {
        // The all-zero code is returned for a blank or zero sales ID, for a sales ID already in
        // the temp file, and for a failed lookup.
        String result = "0000000000";
        TempFile tFile = new Nsale().genTempFile(new String[][] { { "branch", "depNo" }, { "salesID" } });
        Record nsaleR;
        if (M.itis(sid, '0') || sid.trim().length() == 0) {
            return result;
        } else {
            // Key 1 is the salesID key given to genTempFile, so a sales ID already cached returns
            // the zero code instead of its codeD.
            tFile.changeKey(1);
            if (tFile.equal(sid)) {
                return result;
            }
        }
        Result rs = PublicRte.getResult("blbranch", "rte.bl.branch.newcase.GetBySalesID", new String[] { dep, sid });
        if (rs.status() != 0) {
            System.out.println("Cannot find sale because : " + rs.value().toString());
            return result;
        } else {
            Nsale nsale = new Nsale();
            nsale.putBytes((byte[]) rs.value());
            nsaleR = nsale;
            // When the nameD and nameB match, the tenth character of codeB is changed to 'A'
            // before caching. This assumes codeB has at least 9 characters.
            if (nsaleR.get("nameD").compareTo(nsaleR.get("nameB")) == 0) {
                nsaleR.set("codeB", nsaleR.get("codeB").substring(0, 9) + "A");
            }
            // The record is cached so that a later call with the same sales ID is caught by the
            // equal check above.
            tFile.insertRecord(nsaleR);
            return nsaleR.get("codeD");
        }
    }

    private Record getBlankSale(String dep) {
        Record nsaleR = new Nsale();
        nsaleR.set("branch", dep);
        nsaleR.set("depNo", "00000");
        nsaleR.set("depName", "");
        nsaleR.set("salesID", "0000000000");
        nsaleR.set("structOK", "Y");
        nsaleR.set("codeB", "0000000000");
        nsaleR.set("nameB", "");
        nsaleR.set("codeD", "0000000000");
        nsaleR.set("nameD", "");
        nsaleR.set("status", "N");
        return nsaleR;
    }
}
