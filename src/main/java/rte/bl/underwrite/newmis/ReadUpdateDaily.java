package rte.bl.underwrite.newmis;

import insure.PlanType;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.Record;

public class  ReadUpdateDaily{
	public static void main(String [] argv){
		new ReadUpdateDaily(argv[0]);
	}
	String st="";
	String ft="";
	ReadUpdateDaily(String policyDate){
		readDaily(policyDate);
	}
	
	public void readDaily(String policyDate){
		Vector v = new Vector();
		Mrecord daily = null;
		int done = 0;
		try{
			Record rec = new Record();
			daily  = Masic.opens("daily255611@cunderwrite");
			// The loop relies on index 2 giving rows in policyDate order, so it stops at the first
			// row whose date differs from the one requested.
			daily.start(2);
			boolean ok = daily.equalGreat(policyDate);
			int num=0;
			while(ok){
				String pdDate = daily.get("policyDate");
				if (pdDate.compareTo(policyDate)==0){
					if (daily.get("policyType").charAt(0)=='C'){
						if (daily.get("planCode").compareTo("TE06")==0 ){
						
						}else{
						System.out.println("policyNo : " +daily.get("policyNo"));
						rec = daily.copy();
						if (PlanType.isPAPlan(daily.get("planCode"))){
							rec.set("policyType","P");
						}else if (PlanType.isIndustrialPlan(daily.get("planCode"))){
							rec.set("policyType","I");
						}else{
							rec.set("policyType","O");
						}
						// Deleting here and reinserting only after the scan ends keeps the
						// rewritten rows out of the running scan.
						daily.delete();
						v.add(rec);
						}
					}
					// The cursor advances only while the date still matches; the else branch ends
					// the scan.
					ok = daily.next();
				}else{
					break;
				}
			}
			for (int i=0;i<v.size();i++){
				Record recDaily = (Record)v.elementAt(i);
				// If the run fails, the deleted records not yet reinserted are inserted in the handler.
				daily.insert(recDaily);
				done = i + 1;
			}
		}catch (Exception ex){
			System.out.println("ERROR : " +ex.getMessage());
			// If the failure happens during the scan, done is still 0, so every row deleted so far
			// is reinserted here.
			for (int i=done;i<v.size();i++){
				try{
					daily.insert((Record)v.elementAt(i));
				}catch (Exception ex2){
					System.out.println("ERROR : " +ex2.getMessage());
				}
			}
		}
	}
}
