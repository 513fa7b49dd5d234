/*
 * Saves or deletes an application's disease records. For "s", it removes any existing diseaseapp
 * rows for the application and month together with their health rows, then inserts one diseaseapp
 * row and one or two health rows per input row. For "d", it only deletes. The yymm comes from the
 * application lookup, and each method returns "o" for success or "x" when a step fails.
 */
package rte.bl.underwrite.medbase;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.NewTransactionClient;

public class RteSaveMed extends Mrte {
		String no;
		String bt;
		String yymm;
		Vector data;
		String unw;
		Mrecord app,heal;
		
				public boolean paramOK(Object p) {
				System.out.println("RteSaveMed");
			// Expects an array of exactly four objects: application number, data Vector, action
			// and underwriter.
			return (CheckParam.checkObjectArray(p, 4));
					
		}
		
		public  Object result(Object p)throws Exception {
				System.out.println("stststs");	
			Object s[] = (Object[]) p;
			
			no = s[0].toString();
			data = (Vector) s[1];
			bt= s[2].toString();
			unw = s[3].toString();
			
			System.out.println("1SCOOBY "+no+" : "+bt);
			
			return processSave();
		}


		private String processSave()  throws Exception {
							
			String r = "o";			
			
			app = CFile.opens("diseaseapp@unwmkb");
			heal = CFile.opens("health@unwmkb");
			
			Vector v = NewTransactionClient.searchByApplicationNo(no);
			System.out.println("app Result = "+v.size());
			// The application lookup must return at least one element; its first element is the
			// yymm that keys every record here.
			yymm = (String)v.elementAt(0);
			System.out.println("YYMM = "+yymm);
			
			if(bt.compareTo("s")==0)	{			
				// Without an earlier record, the image name is five '0' characters, which
				// GetImageFile treats as no stored image.
				String fn = M.clears('0',5);
				
				if (app.equalGreat(no+yymm)) {
					if(app.get("applicationNo").compareTo(no)==0&&
							app.get("yymm").compareTo(yymm)==0) {
						// Resaving keeps the old image name and deletes the old rows first; new
						// rows are inserted only when that delete reports "o".
						fn = app.get("imgname");					
						r = processDel();
					}
				}
				if(r.compareTo("o")==0)				
					r = saveRec(fn);

			}else if(bt.compareTo("d")==0)
					r = processDel();
				
			return r;			
		}	


	private String processDel() {

			String r="o";
			System.out.println("000SCOOBY"+no+yymm);
	
			String id = no+yymm;
			// appno, yymm
			for (boolean found = app.equalGreat(id); found && id.compareTo(app.get("applicationNo")+app.get("yymm"))==0; found = app.next()) {
				
				String r1 = "o";
				System.out.println("app = "+app.get("applicationNo")+":"+app.get("yymm")+":"+app.get("healthcode"));
				
				String id2 = app.get("healthcode");
				// All health rows of this record's health code are deleted before the record
				// itself. The diseaseapp row is kept when any health delete fails.
				for (boolean found2 = heal.equalGreat(id2); found2 && id2.compareTo(heal.get("healthcode"))==0; found2 = heal.next()) {		
				
					if(!heal.delete()) r1="x";				
					
					System.out.println("DELETE health@unwmkb --- "+r1+" "+heal.get("healthcode"));				
				}

				System.out.println("ssss = "+r1);

				if(r1.compareTo("x") != 0) {
					
					System.out.println("bf appdel === "+app.get("applicationNo")+app.get("yymm")+app.get("healthcode"));

					if(!app.delete()) {
						r1="x";
						System.out.println("DELETE diseaseapp@unwmkb --- "+r1+" "+app.get("applicationNo"));					
					}
				}
				System.out.println("del data ok");
				// r ends as the outcome for the last record only, and it stays "o" when no record
				// matches.
				r = r1;
			}

			return r;
		}

		
		private String saveRec(String fn) {
			
			String r="o";
			
			for (int i=0; i<data.size();i++) {
				System.out.println("size  data  " + data.size());
				// Each row must have at least six elements because the log line reads up to s[5].
				// s[1] gives the number of disease codes (1 or 2), s[0] the health code, and
				// s[2]/s[3] the codes. Rows with any other s[1] are skipped.
				String[] s = (String[])data.elementAt(i);
				System.out.println("s[0] = "+s[0]+"| s[1] = "+s[1]
					+"| s[2] = "+s[2]+"| s[3] = "+s[3]+
					"| s[4] = "+s[4]+
					"| s[5] = "+s[5]);
				
					if(s[1].compareTo("2") == 0) {
						// The result is the last health insert of the last saved row; for one-code
						// rows the setApp outcome is not kept.
						r=setApp(s,fn);
						for(int j=0;j<2;j++) 			
						r=setHeal(s,j+1);				
					}		
		
				if(s[1].compareTo("1")==0)	 {
					System.out.println("in 1 --- s[0] = "+s[0]+"| s[1] = "+s[1]
						+"| s[2] = "+s[2]+"| s[3] = "+s[3]+
						"| s[4] = "+s[4]+
						"| s[5] = "+s[5]);
					setApp(s,fn);
					 r=setHeal(s,1);
				}
			}
			
			return r;
		}


	private String setApp(String[] s,String fn) {
		
		String r="o";			
			app.set("applicationNo",no);
			app.set("yymm",yymm);
			app.set("healthcode",s[0]);
			app.set("imgname",fn);
			app.set("recordDate",DateInfo.sysDate());
			app.set("underwriter",unw);	

			if(!app.insert()) r="x";
				
			System.out.println("App insert ok = "+no+" | "+yymm+" | "+s[0]+" | "+"00000"+r);
			return r;		
		}
	
	
	
	private String setHeal(String[] s,int j) {
		
		String r="o";
			
			heal.set("healthcode",s[0]);
			heal.set("sequence",M.itoc(j));
			// Sequence 1 takes the first code (s[2]) and any other sequence takes the second
			// (s[3]).
			if (j==1)
				heal.set("diseaseCode",s[2]);
			else
				heal.set("diseaseCode",s[3]);
				
			if(!heal.insert()) r="x";
			System.out.println("heal - "+j+" - insert ok = "+s[0]+" | "+j+" | "+s[2]+" | "+s[3]+" : con = "+r);
			return r;		
		}
		
	}
