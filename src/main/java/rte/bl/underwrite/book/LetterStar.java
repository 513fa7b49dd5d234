package rte.bl.underwrite.book;

import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class LetterStar {
    private String star = "";
    public LetterStar(String applicationNo, String yymm) {
        try {
            Mrecord appln = CFile.opens("appln" + yymm + "@cunderwrite");
            if (!appln.equal(applicationNo))
                return;
            String pDate = appln.get("payDate");
            String sDate = pDate;
            Mrecord job = CFile.opens("job" + yymm + "@cunderwrite");
            for (boolean next = job.great(applicationNo); next; next = job.next()) {
                if (job.get("applicationNo").compareTo(applicationNo) == 0) {
                    if (job.get("processNo").compareTo(ProcessID.INFORM) == 0 ||
                        job.get("processNo").compareTo(ProcessID.CANCEL_PRE) == 0 ||
                        job.get("processNo").compareTo(ProcessID.REFUSE_PRE) == 0 ||
                        job.get("processNo").compareTo(ProcessID.POSTPONE_PRE) == 0 ||
                        job.get("processNo").compareTo(ProcessID.INFORM_EXTRA_PREMIUM) == 0) {
                        sDate = job.get("sendDate");
                        break;
                    }
                }
                else
                    break;
            }
            job.close();
            int day = DateInfo.calDay(appln.get("payDate"), sDate);
            star = (day >= 22 && day <= 27) ? "*" :
                   (day >= 28) ? "**" : "";
        }
        catch (Exception e) {
            System.out.println("Error in CalDay");
        }
    }
    public String getStar() {
        return star;
    }
}
