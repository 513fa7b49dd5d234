/*
 * Builds a table of the supervisors above a salesperson, one row per position letter A, B, D, G,
 * L, N, each row holding the letter, sales ID, structure ID, name parts, mobile phone and person
 * ID. IDs starting with C walk the distributor file up its parentStrID chain; other IDs read the
 * person's own structure rows, then climb from the highest parent structure. forRet is rebuilt on
 * each result call, and the four person and name files are opened there before setTLSale reads
 * them.
 */
package rte.bl.underwrite.newcase;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteSaleStruct extends Mrte { 
	static public void main(String args[]) throws Exception{

		String saleID 	= args[0];
		if (args[0].charAt(0)=='C'){ ;//顧壽人員
			// C IDs keep the C and set the rest to length 9 with M.setlen; other IDs are set to
			// length 10.
			saleID= "C"+M.setlen(args[0].substring(1),9);
		}else{
				saleID=M.setlen(saleID,10);								//業務人員
		}
		// The second argument is passed through as the structure month that selects the structure
		// file.
		String str = args[1];
		String[][]  ret = (String[][])new RteSaleStruct().result(
											new String[]{saleID,str});

			for(int i=0;i<ret.length;i++){
				for(int j=0;j<ret[i].length;j++)
					System.out.print(ret[i][j]+" ");
				System.out.println("");
		}

	}

	public boolean paramOK(Object param){
			return CheckParam.checkObjectArray(param,0);
	}
	/**
	 * Row order of forRet follows this array; getx maps a structure ID's first letter to its row.
	 */
	char position[] 	= {'A','B','D','G','L','N'};

	String forRet[][];
	Mrecord cps ;
	Mrecord ops;
	Mrecord cna;
	Mrecord ona;

	public Object result(Object param) throws Exception{
			String p[] = (String[])param;
			String saleID = p[0];
			String str = p[1];
			// Each row starts as its position letter plus seven empty strings, so positions
			// without a supervisor come back blank.
			forRet = new String[position.length][];
			System.out.println("init Ret");
			for(int i=0;i<forRet.length;i++)
				forRet[i] = new String[]{position[i]+"","","","",
							 "","","",""};
			System.out.println("init OK Ret ");

			if (saleID.charAt(0) == 'C'){				//顧壽人員
				Mrecord dis = CFile.opens("cunderwrite","distributor");
				if (dis.equal(saleID)){
						String sID = dis.get("strID");
						dis.start(3);
						// Each step looks up the current strID under index 3 and moves to its
						// parent, stopping when no record matches.
						for(;dis.equal(sID);sID=dis.get("parentStrID")){
								setDistributor(dis.copy());
				}	}
			}else{
					String yyyymmdd  = DateInfo.getSubmitDate(false,DateInfo.sysDate());
					// yymm is characters 2 to 5 of the submit date, a two-digit year and month.
					String yymm 		 = yyyymmdd.substring(2,6);			//assume 99/12/??
				System.out.println("cyymm = "+yymm);
					String filename = "struct";

					// The dated file "str"+str is used only when str is non-null, not all zeros
					// and M.cmps reports yymm after it; with yymm 1205 and str 1104 the file is
					// str1104, otherwise the struct file is read.
					if (!( str==null || M.itis(str,'0') || M.cmps(yymm,str)<=0) )
							filename ="str"+str;
					System.out.println("STR FILE : "+filename);
		
					Mrecord str1 	= CFile.opens("sales",filename);				//業務組織
					cps = CFile.opens("sales","person");
					ops = CFile.opens("sales","oldperson");
					cna = CFile.opens("sales","name");
					ona = CFile.opens("sales","oldname");
					str1.start(1);				// use saleID
					String highStr = "";
					boolean ok=str1.equal(saleID);				//找出組織編號
					for(;ok&&(str1.get("salesID")).compareTo(saleID)==0;
								ok=str1.next()){
						setTLSale(str1.copy());

						// For a B structure, row A copies row B, just filled by setTLSale, and its
						// structure ID becomes A + branch + deposit number + Z, from the current
						// person file or else the old one.
						if (str1.get("strid").charAt(0)=='B'){ 								//positionB
							for(int i=1;i<forRet[1].length;i++){
									forRet[0][i] = forRet[1][i];
							}
							if (cps.equal(saleID)){
									forRet[0][2] ="A"+str1.get("branchCode")+
									cps.get("depositNo")+"Z";
							}else if(ops.equal(saleID)){
									forRet[0][2] ="A"+str1.get("branchCode")+
									ops.get("depositNo")+"Z";
						}}
					
						// highStr keeps the parent with the highest first letter seen, ties
						// keeping the earlier one; parents D… then G… leave G….
						highStr = (!highStr.equals("") &&
						str1.get("parentStrid").charAt(0)<=highStr.charAt(0))?
										highStr:str1.get("parentStrid");		//高階組織
					}
					System.out.println("High Str : "+highStr);							// 高階組織
					str1.start(0);

					// Climbs from highStr through parentStrid under index 0, filling each
					// supervisor's row until no structure record matches.
					for(;str1.equal(highStr);highStr=str1.get("parentStrid")){	//找出高階組織主管
							setTLSale(str1.copy());
			}	}
			return forRet;
	}
	/**
	 * Fills the row chosen by the structure letter, taking name and phone from the current person
	 * and name files, else the old ones; if neither matches, those columns keep their earlier
	 * values.
	 */
	private void setTLSale(Record tlSale){
			int x = getx(tlSale.get("strid"));
			if(x<0) return;
			String saleID = tlSale.get("salesID");
			forRet[x][1] = saleID;
			forRet[x][2] = tlSale.get("strid");
			if (cps.equal(saleID)){
					if (cna.equal(cps.get("nameID"))){
							forRet[x][3] = cna.get("preName").trim();
							forRet[x][4] = cna.get("firstName").trim();
							forRet[x][5] = cna.get("lastName").trim();
							forRet[x][6] = cps.get("mobilePhone");
							forRet[x][7] = cps.get("personID");
			}	}else if(ops.equal(saleID)&&
						ona.equal(ops.get("nameID"))){
						forRet[x][3] = ona.get("preName").trim();
						forRet[x][4] = ona.get("firstName").trim();
						forRet[x][5] = ona.get("lastName").trim();
						forRet[x][6] = ops.get("mobilePhone");
						forRet[x][7] = ops.get("personID");
			}
			// A phone of all zeros is blanked.
			if (M.itis(forRet[x][6],'0'))
					forRet[x][6] = "";
	}

	/**
	 * Distributors carry no phone or person ID, so those columns are cleared.
	 */
	private void setDistributor(Record d1){
			int x = getx(d1.get("strID"));
			if(x<0) return;

			forRet[x][1] = d1.get("salesID");
			forRet[x][2] = d1.get("strID");
			forRet[x][3] = d1.get("preName").trim();
			forRet[x][4] = d1.get("firstName").trim();
			forRet[x][5] = d1.get("lastName").trim();
			forRet[x][6] = "";
			forRet[x][7] = "";
	}
	/**
	 * Returns -1 for a letter not in position, so callers skip that structure.
	 */
	private int getx(String x){
		for(int i=0;i<position.length;i++) 
			if (position[i] == x.charAt(0))
				return i;
		return -1;
	}

}
