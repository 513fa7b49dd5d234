/*
 * Inserts OIC plan rows into the oicplan@cunderwrite file on request. result reads an Object[]
 * whose first element picks the operation; case 1 passes the second element, a Vector of String[]
 * rows, to insertData, which returns one status line per row.
 */
package rte.bl.underwrite.oic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteUpdateOICPlan extends Mrte {

    public boolean paramOK(Object param) {
        return CheckParam.checkObjectArray(param,2);
    }
    public Object result(Object obj) throws Exception {
        System.out.println("---------------- RteUpdateOICPlan : "+M.systime());
        Object[] ps     = (Object[])obj ;
        int typeCase    = ((Integer)ps[0]).intValue();
        System.out.println("------- typeCase = "+typeCase);
        // Any typeCase other than 1 returns this plain Object unchanged.
        Object ers  = new Object();
        switch (typeCase) {
            case 1:
                ers = this.insertData((Vector)ps[1]);
                break;
        }
        return ers;
    }

    public Vector<String> insertData(Vector<String[]> datas) throws Exception {
        Mrecord mr = CFile.openbuild("oicplan@cunderwrite");
        Vector<String> ver = new Vector();
        boolean flag = false ;
        // Each row needs at least eight elements. The same record buffer is overwritten for every
        // row, and the insert result is reported in that row's status line rather than stopping
        // the loop.
        for (String[] data : datas) {
            mr.set("seasonCode",data[0]);
            mr.set("startDate",data[1]);
            mr.set("endDate",data[2]);
            mr.set("planCode",data[3]);
            mr.set("planName",data[4]);
            mr.set("premium",data[5]);
            mr.set("isReins", data[6]);
            mr.set("image", data[7]);

            flag = mr.insert();
            ver.add("-- insert : "+data[0]+" "+data[2]+" "+data[3]+" ----"+flag);
        }
        mr.close();
        return ver;
    }
}
