/*
 * Gathers records whose tType starts with M from the it and ot change files for one date into a
 * report, writing ptype, register number, print date, policy number, branch and document number
 * for each row. makeReport runs the search first, then copies the rows to report parm[1] and
 * writes status 1 only when rows exist; an empty result writes no status.
 */
package rte.bl.underwrite.content;

import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class SearchChangePolicy implements UnwRpt {
    Mrecord _fchg;

    TempMasicFile _ftmp;

    String _tfield1[] = { "ptype", "regNo", "printDate", "policyNo", "branch",
            "documentNo", }, _tkey1[] = { "ptype", "regNo", };

    int _tlen1[] = { 1, 6, 10, 8, 3, 5 };

    public SearchChangePolicy() throws Exception {

    }

    public void makeReport(String[] parm) throws Exception {
        String rname1 = parm[0];
        String rname2 = parm[1];

        searchChangePolicyRecord(parm[2]);

        if (_ftmp != null && _ftmp.fileSize() != 0) {
            RteRpt.recToTemp(_ftmp, rname2);
            RteRpt.insertReportStatus(rname1, rname2, 1);
        }
    }

    public void searchChangePolicyRecord(String date) throws Exception {
        String ptype[] = { "it", "ot" }, dt = "";
        _ftmp = new TempMasicFile("rptcunw", _tfield1, _tlen1);
        _ftmp.keyField(false, false, _tkey1);
        _ftmp.buildTemp();

        for (int i = 0; i < ptype.length; i++) {
            // Each change file is opened for the given date, read from its first record to the
            // end, and closed before the next prefix is opened.
            _fchg = CFile.opens(ptype[i] + date + "@service");
            boolean b = _fchg.first();
            while (b) {

                if (_fchg.get("tType").charAt(0) == 'M') {
                    _ftmp.set(' ');
                    _ftmp.set("ptype", ptype[i].substring(0, 1).toUpperCase());
                    _ftmp.set("regNo", _fchg.get("registerNo"));
                    _ftmp.set("printDate", _fchg.get("printDate"));
                    _ftmp.set("policyNo", _fchg.get("policyNo"));
                    _ftmp.set("branch", _fchg.get("branch"));
                    _ftmp.set("documentNo", _fchg.get("documentNo"));
                    _ftmp.insert();
                }
                b = _fchg.next();
            }
            _fchg.close();
        }

    }

}
