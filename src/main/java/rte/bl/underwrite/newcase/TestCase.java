/*
 * Samples applications from the "appln" file named by a flag suffix and copies them into a
 * temporary keyed file that `result` returns by name. Starting from a given key, it writes every
 * 37th application until the requested count is reached or the file runs out. Each written row
 * holds the applicant's identity, life sum and premium, an address from the matching "adr" record,
 * and rider values from "hrid". `setField` and `riderRec` fill the rider columns. The same
 * `testLayout` both builds the temp file and reopens it in `main`.
 */
package rte.bl.underwrite.newcase;

import insure.RiderType;

import manit.Layout;
import manit.M;
import manit.Masic;
import manit.MasicSpec;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class TestCase extends Mrte {

    /* (non-Javadoc)
     * @see rte.Mrte#paramOK(java.lang.Object)
     */
    @Override
    public boolean paramOK(Object param) {
        return CheckParam.checkObjectArray(param,0);
    }

    /* (non-Javadoc)
     * @see rte.Mrte#result(java.lang.Object)
     */
    @Override
    public Object result(Object param) throws Exception {
        Object[] po = (Object[]) param ;
        String flag = po[0].toString(),sKey = po[1].toString(); 
        int count = ((Integer)po[2]).intValue();
        Mrecord temp = createTempMasic();
        String fileName = temp.name();
        System.out.println("temp name = "+fileName);
        Mrecord app = CFile.opens("cunderwrite","appln"+flag);
        Mrecord hrid = CFile.opens("cunderwrite","hrid"+flag);
        Mrecord adr = CFile.opens("cunderwrite","adr"+flag);
        
        // only every 37th application is copied into the temp file
        int tot = 0, disp = 37;
        // The scan begins from sKey rather than from the start of the file, so a caller can resume
        // a sample from a known application number.
        boolean found = app.great(sKey);
        while (found) {
            tot++;
            if (tot == disp) {
                System.out.print(app.get("applicationNo")+"\r");
                count--;
                // Resetting tot after each copy picks the 37th, 74th, 111th… applications. With
                // count 2, rows are written for the 37th and 74th, and the method returns right
                // after the 74th.
                tot = 0;
                // The temp record buffer is reused for every insert, so it is blanked first.
                // Otherwise an application with no address or no rider would keep the previous
                // application's values in those columns.
                temp.set(' ');
                temp.set("idNo",app.get("idNo"));
                temp.set("birthDate",app.get("birthDate"));
                temp.set("preName",app.get("preName"));
                temp.set("firstName",app.get("firstName"));
                temp.set("lastName",app.get("lastName"));
                temp.set("sum",app.get("lifeSum"));
                temp.set("premium",app.get("lifePremium"));
                // Address records are keyed by application number followed by "I1".
                if (adr.equal(app.get("applicationNo")+"I1")) {
                    temp.set("address",adr.get("address"));
                    temp.set("tumbon",adr.get("tumbon"));
                    temp.set("zipCode",adr.get("zipCode"));                 
                }
                setField(temp,hrid,app.get("applicationNo"),"sum","acc1",RiderType.ACC1);
                setField(temp,hrid,app.get("applicationNo"),"sum","acc2",RiderType.ACC2);
                setField(temp,hrid,app.get("applicationNo"),"sum","acc3",RiderType.ACC3);
                setField(temp,hrid,app.get("applicationNo"),"sum","kj1",RiderType.KJ1);
                setField(temp,hrid,app.get("applicationNo"),"sum","kj2",RiderType.KJ2);
                setField(temp,hrid,app.get("applicationNo"),"sum","rp",RiderType.RP);
                setField(temp,hrid,app.get("applicationNo"),"sum","sr",RiderType.SR);
                setField(temp,hrid,app.get("applicationNo"),"sum","jp",RiderType.JP);
                setField(temp,hrid,app.get("applicationNo"),"sum","tr2",RiderType.TR);
                setField(temp,hrid,app.get("applicationNo"),"sum","tr3",RiderType.TR3);
                // For these three columns the rider's riderType is copied instead of its sum.
                // Their temp fields are 3-character text.
                setField(temp,hrid,app.get("applicationNo"),"riderType","spplus",RiderType.SPP);
                setField(temp,hrid,app.get("applicationNo"),"riderType","vip",RiderType.VIP);
                setField(temp,hrid,app.get("applicationNo"),"riderType","vpd",RiderType.VPD);
                temp.insert();
                if (count == 0) return fileName;
            }
            found = app.next();
        }
        return fileName;
    }

    /**
     * Looks up the first rider of the given codes for appNo and copies its `from` field into
     * column `to`. If no code matches, the column keeps the blank set before. Numeric ('N')
     * columns are passed through `M.setlen` with the temp field's declared length, for example 9
     * for acc1 or 2 for sr.
     */
    private void setField(Mrecord temp,Mrecord hrid,String appNo,String from,String to,String[] type) {
    	Record rec = riderRec(hrid,appNo,type);
    	if (rec == null) return;
    	if (temp.layout().type(to)=='N') {
    		temp.set(to,M.setlen(rec.get(from),temp.layout().length(to)));
    	} else {
    		temp.set(to,rec.get(from));
    	}
    }
    
    /**
     * Tries each code in order, with the key appNo plus code, and returns a copy of the first hrid
     * record found. Earlier codes in the array therefore win over later ones.
     */
    private Record riderRec(Mrecord hrid, String appNo, String[] types) {
    	for (int i=0;i<types.length;i++) {
    		if (hrid.equal(appNo+types[i])) return hrid.copy();
    	}
    	return null;
    }
    
	/**
	 * Defines the temp file's fields as name, type ('T' text or 'N' numeric) and length. `main`
	 * reopens the file with this same layout, so the two must stay identical.
	 */
	private static Layout testLayout() {
		Layout layout = new Layout();
		layout.field("idNo",'T',13);
		layout.field("birthDate",'T',8);
		layout.field("preName",'T',30);
		layout.field("firstName",'T',30);
		layout.field("lastName",'T',30);
		layout.field("sum",'N',9);
		layout.field("premium",'N',9);
		layout.field("acc1",'N',9);
		layout.field("acc2",'N',9);
		layout.field("acc3",'N',9);
		layout.field("kj1",'N',9);
		layout.field("kj2",'N',9);
		layout.field("spplus",'T',3);
		layout.field("vip",'T',3);
		layout.field("vpd",'T',3);
		layout.field("rp",'N',4);
		layout.field("sr",'N',2);
		layout.field("jp",'N',9);
		layout.field("tr2",'N',9);
		layout.field("tr3",'N',9);
		layout.field("address",'T',128);
		layout.field("tumbon",'T',5);
		layout.field("zipCode",'T',5);
		return layout;
	}
	
	private Mrecord createTempMasic() {
		MasicSpec spec = new MasicSpec(testLayout());
		// The file has one key with a single segment, idNo.
		spec.addKey(true,false);
		spec.addSegment("idNo");
		return Masic.makeTemp("bra007app",spec);
	}
	
    public static void main(String[] args) {
        try {
            // Arguments are flag, start key and count, in the same order `result` expects.
            Object[] param = {args[0],args[1],new Integer(args[2])}; 
            String name = new TestCase().result(param).toString();
            // After the run the temp file is reopened only to print its size, and then it is
            // removed.
            Mrecord rec = Masic.opent(name,testLayout());
            System.out.println("------------------------------------");
            System.out.println("File size = "+rec.fileSize());
            Masic.remove(name);
        } catch (Exception ex) {
            System.out.println("Exception : "+ex.getMessage());
        }
    }

}
