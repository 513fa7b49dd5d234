/*
 * Loads score ranges for one factor type into scoring@cunderwrite. The parameter is a two-element
 * array: the type, and a Vector of String arrays holding lower bound, upper bound and score. Each
 * range either updates the record with the same key or is inserted as new, and ranges must rise
 * from row to row.
 */
package rte.bl.underwrite.content;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class RteInputData extends Mrte {
	Mrecord scoring ;
	
    public boolean paramOK(Object parameter){
        return CheckParam.checkObjectArray(parameter,2);
    }
	public Object result(Object parameter)throws Exception{
		System.out.println("===== RteInputData =====");
		scoring = Masic.opens("scoring@cunderwrite");
		
		Object[] p = (Object[])parameter;
		String type = (String)p[0];
		Vector vc = (Vector)p[1];

		// upper bound of the previous range
		String r2 = "0";

		System.out.println("factorType : "+type);

		for (int i=0;i<vc.size();i++){
			String[] data = (String[])vc.elementAt(i);
			String r1 = data[0];
			String r3 = data[1];
			String score = data[2];
			System.out.println("r2 : "+r2);
			System.out.println("data1 :"+r1);
			System.out.println("data2 :"+r3);
			System.out.println("score :"+score);

			int aho =0;
			// The key is type, lower bound, "-" and upper bound. A match leaves scoring positioned
			// on that record, which updataData rewrites with only the new score.
			if(scoring.equal(type+r1+"-"+r3)){
				updataData(type,r1,r3,score);
			}
			else if ((M.cmps(r1,r2)>0)&&(M.cmps(r3,r2)>0)){	
				insertData(type,r1,r3,score);
			}else{
				throw new Exception(M.stou("===== ERROR ====="));
			}
			r2 = r3;
		}
		return null;
	}


	public void insertData(String factor, String data1, String data2, String chkScore )throws Exception{
		int z = 0;
		System.out.println("===== InsertData =====");

		System.out.println(factor);
		System.out.println(data1);
		System.out.println(data2);
		System.out.println(chkScore);

		String st = data1+"-"+data2; //เอา 2 column มารวมกัน
		scoring.set("type",factor);
		scoring.set("data",st);
		scoring.set("score",chkScore);

		// The insert flag is only printed, so a failed insert does not stop the loop.
		boolean flag = scoring.insert();

		System.out.println("Boolean : " + flag);

	}

	public void updataData(String fact,String dat1,String dat2,String chkScor)throws Exception{
		int z = 0;
		System.out.println("===== UpdataData ======");

		System.out.println(fact);
		System.out.println(dat1);
		System.out.println(dat2);
		System.out.println(chkScor);

		String st = dat1+"-"+dat2; //เอา 2 column มารวมกัน
		scoring.set("score",chkScor);

		boolean flag = scoring.update();

		System.out.println("Boolean : " + flag);

	}

}
