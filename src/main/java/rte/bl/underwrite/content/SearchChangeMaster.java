/*
 * Gathers records whose ttype starts with M from three nb change files for one date into a report.
 * searchChangeMasterRecord opens the nbind, nbord and nbwhl files suffixed with the date in turn,
 * reads each from its first record to the end, and writes ptype with regNo, printDate and
 * policyNo. makeReport then copies the rows to report parm[1] and writes status 1 only when some
 * row exists.
 */
package rte.bl.underwrite.content;

import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class SearchChangeMaster implements UnwRpt {
    Mrecord _fchgnb;

    TempMasicFile _ftmp;

    String _tfield1[] = { "ptype", "regNo", "printDate", "policyNo", },
            _tkey1[] = { "ptype", "regNo", };

    int _tlen1[] = { 1, 6, 10, 8 };

    public SearchChangeMaster() throws Exception {

    }

    public void makeReport(String[] parm) throws Exception {
        String rname1 = parm[0];
        String rname2 = parm[1];

        searchChangeMasterRecord(parm[2]);
        if (_ftmp != null && _ftmp.fileSize() != 0) {
            RteRpt.recToTemp(_ftmp, rname2);
            RteRpt.insertReportStatus(rname1, rname2, 1);
        }

    }

    public void searchChangeMasterRecord(String date) throws Exception {

        // ptype and code are paired by index, so ind rows get I, ord rows get O and whl rows get
        // W; both arrays must keep the same length.
        String ptype[] = { "I", "O", "W", }, code[] = { "ind", "ord", "whl", }, dt = "";
        _ftmp = new TempMasicFile("rptcunw", _tfield1, _tlen1);
        _ftmp.keyField(false, false, _tkey1);
        _ftmp.buildTemp();

        for (int i = 0; i < ptype.length; i++) {
            _fchgnb = CFile.opens("nb" + code[i] + date + "@service");
            boolean b = _fchgnb.first();
            while (b) {
                if (_fchgnb.get("ttype").charAt(0) == 'M') {
                    // set(' ') is called first for every record, before its named fields are set
                    // and inserted.
                    _ftmp.set(' ');
                    _ftmp.set("ptype", ptype[i]);
                    _ftmp.set("regNo", _fchgnb.get("regNo"));
                    _ftmp.set("printDate", _fchgnb.get("printDate"));
                    _ftmp.set("policyNo", _fchgnb.get("policyNo"));
                    _ftmp.insert();
                }
                b = _fchgnb.next();
            }
            _fchgnb.close();
        }

    }

}
