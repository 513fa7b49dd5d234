/*
 * Builds a seven-row sales hierarchy table for a policy, a seller or an agent. Each row holds
 * strID, first name, last name, prefix name and salesID. getSales(String) finds the application in
 * the cbranch records, then the hbranch records, and passes its period, branch and salesID to
 * getSales(yymm, branch, salesId); when that returns null it falls back to the agent-based
 * getMasterSales. Sellers whose salesID starts with "C" are climbed through distributor records,
 * and others through the current or monthly structure, with names resolved from person and name
 * records. getSaleStruct and getMasterSaleStruct flatten rows 1 to 4 into one slash-joined string.
 */
package rte.bl.underwrite.urte;

import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.DistributorBean;
import layout.bean.sales.NameBean;
import layout.bean.sales.NameRecord;
import layout.bean.sales.OldnameBean;
import layout.bean.sales.OldnameRecord;
import layout.bean.sales.OldpersonBean;
import layout.bean.sales.OldpersonRecord;
import layout.bean.sales.PersonBean;
import layout.bean.sales.PersonRecord;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.SalesStructureData;
import rte.bl.underwrite.datarequest.external.SelectStrYYMMSales;
import rte.bl.underwrite.datarequest.external.SelectStructSales;

import utility.cfile.XTempList;
import utility.support.Branch;
import utility.support.DateInfo;

/**
 * The three data helpers are created once per instance and shared by the lookup methods; the user
 * inherited from MrteUsr is passed to the record-level reads.
 */
public class GetSaleStruct extends MrteUsr{
	CbranchCenter  cbCenter;
	CunderwriteCenter unwCenter;
	SalesStructureData salesData;
	/**
	 * Only String parameters are accepted, because result turns its argument into a policy number
	 * string.
	 */
	public boolean paramOK(Object obj){
		if(obj instanceof String) return true;
		return false;
	}

	/**
	 * Takes the user from UserInfo.getInstance(); main builds the object this way.
	 */
	public GetSaleStruct() throws Exception{
		cbCenter=new CbranchCenter();
		unwCenter=new CunderwriteCenter();
		salesData=new SalesStructureData();
		user=UserInfo.getInstance();
	}
	public GetSaleStruct(UserInfo user) throws Exception{
		cbCenter=new CbranchCenter();
		unwCenter=new CunderwriteCenter();
		salesData=new SalesStructureData();
		this.user=user;
	}

	/**
	 * Returns the slash-joined name string from getSaleStruct rather than the raw table.
	 */
	public Object result(Object obj) throws Exception{
		return getSaleStruct(obj.toString());
	}

	/**
	 * The first pass queries the cbranch applications and the second the hbranch ones. A numeric
	 * argument is then looked up as a policy number, which replaces the temporary-policy result.
	 * The first pass that yields a table wins.
	 */
	public String[][] getSales(String tempPolicyNo) throws Exception{
		XTempList lst;
		System.out.println("getSales 1 >> "+tempPolicyNo);
		for(int i=0;i<2;i++){
			lst=(i==0) ? cbCenter.selectNbapplicationCbranchByTempPolicyNo(tempPolicyNo) : cbCenter.selectNbapplicationHbranchByTempPolicyNo(tempPolicyNo);
			if(M.numeric(tempPolicyNo)){
				switch(i){
					case 1:
						lst=cbCenter.selectNbapplicationHbranchByPolicyNo(tempPolicyNo);
						break;
					default:
						lst=cbCenter.selectNbapplicationCbranchByPolicyNo(tempPolicyNo);
				}
			}
			if(lst.first()){
				// Characters 2 to 5 of payDate are the period passed on; for example "12345678"
				// gives "3456".
				System.out.println("getSales 2 >> "+lst.get("payDate").substring(2,6)+" "+lst.get("caseOwnerBranch")+" "+lst.get("salesID"));
				String[][] sales1=getSales(lst.get("payDate").substring(2,6),lst.get("caseOwnerBranch"),lst.get("salesID"));
				if(sales1 != null) return sales1;
				// When the seller lookup returns null, the application's agent is tried, but only
				// if applicationNo does not satisfy M.itis against '0'.
				if(!M.itis(lst.get("applicationNo"),'0')){
					ApplnYYMMBean bean=unwCenter.getApplnYYMMByApplicationNo(user,lst.get("yymm"),lst.get("applicationNo"));
					if(bean != null) return getMasterSales(lst.get("payDate").substring(2,6),bean.getAgent());
				}
			}
		}
		// If no pass produced a table, seven rows of five empty strings are returned instead of
		// null.
		String[][] table=new String[7][5];
		for(int i=0;i<table.length;){
			table[i++]=new String[]{"","","","",""};
		}
		return table;
	}
	/**
	 * Period-aware variant: channel agents climb distributor records, and other agents climb the
	 * current structure, or the monthly one when the period is before the current submit period.
	 */
	public String[][] getMasterSales(String yymm,String agentCode) throws Exception{
		String[][] table=new String[7][5];
		for(int i=0;i<table.length;){
			table[i++]=new String[]{"","","","",""};
		}
		
		if(isChannelSale(agentCode)){
			String code="B"+agentCode;
			XTempList lst=unwCenter.selectDistributorStartWithStrID(code);
			// Returns a blank table when no distributor strID starts with "B"+agentCode; for
			// example, agent "79812" needs a strID beginning "B79812".
			if(!lst.first() || !lst.get("strID").startsWith(code)) return table;
			// Each distributor row is placed by getIndex from its strID letter, and its
			// parentStrID becomes the next prefix searched; the loop runs while a row comes back.
			while(lst.first()){
				int index=getIndex(lst.get("strID"));
				if(index >= 0){
					table[index][0]=lst.get("strID");
					table[index][1]=lst.get("firstName");
					table[index][2]=lst.get("lastName");
					table[index][3]=lst.get("preName");
					table[index][4]=lst.get("salesID");
				}
				code=lst.get("parentStrID");
				lst=unwCenter.selectDistributorStartWithStrID(code);
			}
		}else{
			String currentYYMM=DateInfo.getSubmitDate(false,DateInfo.sysDate());
			String code="B"+agentCode;
			new SelectStructSales();
			new SelectStrYYMMSales();
			XTempList lst;
			// Rows 1 to 6 are filled in order, one structure level per row, starting at the
			// agent's own "B" entry, and row 0 stays blank. A miss leaves code unchanged, so the
			// next row retries the same prefix.
			for(int i=1;i<table.length;i++){
				//a past period is read from the monthly structure, otherwise from the current one
				if((!M.itis(yymm,'0')) && M.cmps(yymm,currentYYMM.substring(2,6)) < 0){
					lst=salesData.selectStrYYMMStartWithStrID(yymm,code);
				}else{
					lst=salesData.selectStructByStrID(code);
				}
				if(!lst.first() || !lst.get("strid").startsWith(code)) continue;
				table[i][0]=lst.get("strid");
				// Names come from the person record for the salesID and then its name record; if
				// either is missing, only the strID is set on that row.
				PersonBean pfBean=salesData.getPersonBySalesID(user,lst.get("salesID"));
				if(pfBean != null){
					NameBean nf=salesData.getNameByNameID(user,pfBean.getNameID());
					if(nf != null){
						table[i][1]=nf.getFirstName();
						table[i][2]=nf.getLastName();
						table[i][3]=nf.getPreName();
						table[i][4]=lst.get("salesID");
					}
				}
				code=lst.get("parentStrid");
			}
		}
		return table;
	}
	/**
	 * A code is a channel sale if it starts with one of the listed prefixes or if its first three
	 * characters pass Branch.isADC. A code shorter than three characters after trimming skips the
	 * ADC test.
	 */
	public boolean isChannelSale(String agentCode){
		return(agentCode.startsWith("798")
			|| agentCode.startsWith("799")
			|| agentCode.startsWith("804")
			|| agentCode.startsWith("805")
			|| agentCode.startsWith("806")
			|| agentCode.startsWith("898")
			|| agentCode.startsWith("801")
			|| ((agentCode.trim().length() >= 3) && Branch.isADC(agentCode.substring(0,3))) );
	}
	
	public String[][] getMasterSales(String agentCode) throws Exception{
		return getMasterSales(isChannelSale(agentCode),agentCode);
	}
	
	/**
	 * Same as the period-aware variant, except that the non-channel path always reads the current
	 * structure by prefix.
	 */
	public String[][] getMasterSales(boolean isChannelSale,String agentCode) throws Exception{
		String[][] table=new String[7][5];
		for(int i=0;i<table.length;){
			table[i++]=new String[]{"","","","",""};
		}
		
		if(isChannelSale){
			String code="B"+agentCode;
			XTempList lst=unwCenter.selectDistributorStartWithStrID(code);
			if(!lst.first() || !lst.get("strID").startsWith(code)) return table;
			while(lst.first()){
				int index=getIndex(lst.get("strID"));
				if(index >= 0){
					table[index][0]=lst.get("strID");
					table[index][1]=lst.get("firstName");
					table[index][2]=lst.get("lastName");
					table[index][3]=lst.get("preName");
					table[index][4]=lst.get("salesID");
				}
				code=lst.get("parentStrID");
				lst=unwCenter.selectDistributorStartWithStrID(code);
			}
		}else{
			String code="B"+agentCode;
			salesData.selectStructByStrID(code);
			XTempList lst;
			for(int i=1;i<table.length;i++){
				System.out.println("**chk code == "+code);
				// Each row takes the first structure entry whose strid starts with code and then
				// moves up to its parentStrid.
				lst=salesData.selectStructStartWithStrID(code);
				System.out.println("**chk fstrSel == "+lst.first());
				if(!lst.first() || !lst.get("strid").startsWith(code)) continue;
				table[i][0]=lst.get("strid");
				PersonBean pfBean=salesData.getPersonBySalesID(user,lst.get("salesID"));
				System.out.println("*-*-chk pfBean==null "+(pfBean==null));
				if(pfBean != null){
					NameBean nf=salesData.getNameByNameID(user,pfBean.getNameID());
					if(nf != null){
						table[i][1]=nf.getFirstName();
						table[i][2]=nf.getLastName();
						table[i][3]=nf.getPreName();
						table[i][4]=lst.get("salesID");
					}
				}
				code=lst.get("parentStrid");
				System.out.println("**chk parentStrid == "+code);
			}
		}
		return table;
	}
	/**
	 * Joins the first names of rows 1 to 4 (the B, D, G and H levels) with '/'. Over 90 characters
	 * the fourth name is dropped: four 25-character names give 103 characters, cut to 77.
	 */
	public String getSaleStruct(String tempPolicyNo) throws Exception{
		String[][] x=getSales(tempPolicyNo);
		if(x == null)
			return M.stou("ไม่พบโครงสร้างฝ่ายขาย");
		else
			{
				String chkStrName = x[1][1].trim()+"/"+x[2][1].trim()+"/"+x[3][1].trim()+"/"+x[4][1].trim();
				if(chkStrName.length() > 90){
					chkStrName = x[1][1].trim()+"/"+x[2][1].trim()+"/"+x[3][1].trim();
				}
				return chkStrName;
			}	
	}
	/**
	 * Joins names the same way as getSaleStruct, but from the agent-based table.
	 */
	public String getMasterSaleStruct(String agentCode) throws Exception{
		String[][] x=getMasterSales(agentCode);
		
		String chkStrName = x[1][1].trim()+"/"+x[2][1].trim()+"/"+x[3][1].trim()+"/"+x[4][1].trim();
				if(chkStrName.length() > 90){
					chkStrName = x[1][1].trim()+"/"+x[2][1].trim()+"/"+x[3][1].trim();
				}
				return chkStrName;
	}
	/**
	 * Maps the first letter of a strID to its row: A 0, B 1, D 2, G 3, H 4, L 5, N 6, so "G0012"
	 * goes to row 3. Any other letter gives -1.
	 */
	private int getIndex(String code){
		String[] ss1={"agentCode","unitCode","divisionCode","regionCode","seniorCode","departCode","VP"};
		String[] ss={"A","B","D","G","H","L","N"};
		for(int i=0;i<ss.length;i++){
			if(code.startsWith(ss[i])) return i;
		}
		return -1;
	}
	/**
	* getSales
	* for main program
	*/
	public String[][] getSales(String yymm, String salesId) throws Exception{
		return getSales(yymm,null,salesId);
	}
	/**
	 * Fills the table for one seller; branch is used only to compute the submit date. A "C" seller
	 * with no distributor row returns null.
	 */
	public String[][] getSales(String yymm, String branch, String salesId) throws Exception{
		String[][] table=new String[7][5];
		for (int xx=0;xx<table.length;xx++)  {
			for (int x1=0;x1<table[xx].length;x1++)  {
				table[xx][x1] = "";
			}
		}
		
    	String today=DateInfo.sysDate();
		
		if(salesId.startsWith("C")){
			String last = "";
			//-- Distributor structure --//
            //-- Search for max Depth position --//
			XTempList rs = unwCenter.selectDistributorBySalesID(salesId);
			boolean hasNext = rs.first();
			// Reads the seller's distributor rows while salesID still matches, so it relies on the
			// rows being grouped by salesID. last is replaced whenever a row's strID letter is at
			// or above the letter of the current last; a B row with parent D1, then a D row with
			// parent G1, leaves G1.
			while (hasNext && rs.get("salesID").compareTo(salesId) == 0)
				{
					String strID = rs.get("strID");
					if (last.length() == 0 || strID.charAt(0) >= last.charAt(0))
						last = rs.get("parentStrID");
					int x = getIndex(strID);
					if (x >= 0 && (x < table.length))
					{
						table[x][0]=rs.get("strID");
						table[x][1]=rs.get("firstName");
						table[x][2]=rs.get("lastName");
						table[x][3]=rs.get("preName");
						table[x][4]=rs.get("salesID");
						System.out.println("------A ---strID:"+strID +"x="+x+"x,4=" + table[x][4]);
					}
					hasNext = rs.next();
				}
				
			if (last.length() > 0)
			{
				DistributorBean st = unwCenter.getDistributorByStrID(user,last);
                //-- Building a structure from highest position --//
				while (last.length() > 0 && last.charAt(0) <= 'N' && st != null)
				{
					String strID = st.getStrID();
					int x = getIndex(strID);
					if (x >= 0 && (x < table.length))
					{
						table[x][0]=st.getStrID();
						table[x][1]=st.getFirstName();
						table[x][2]=st.getLastName();
						table[x][3]=st.getPreName();
						table[x][4]=st.getSalesID();
						System.out.println("------B ---strID:"+strID +"x="+x+"x,4=" + table[x][4]);
					}
					last = st.getParentStrID();
					System.out.println("CHK :" + last);
					
					st = unwCenter.getDistributorByStrID(user,last);
				}
			} else {
				return null;
			}
		} else {
			// Characters 2 to 5 of the branch's submit date are the period boundary that yymm is
			// compared against.
			String submitDate=DateInfo.getSubmitDate(false,branch,today);
			XTempList lst;
			String tbl;
			String last="";
			//a past period is read from the monthly structure (stryymm), otherwise from the current one (str)
			if( (M.cmps(yymm,"0000") != 0) && M.cmps(yymm,submitDate.substring(2,6))<0 ){
				lst=salesData.selectStrYYMMBySalesID(yymm,salesId);
				tbl="stryymm";
			}
			else{
				lst=salesData.selectStructBySalesID(salesId);
				tbl="str";
			}
			
			String xx;
			Record nfRec=null;
			Record x=null;
			// Current person and name records take priority, and the old ones are used only when
			// no current person exists. x keeps the person record and nfRec the name record.
			OldpersonBean pfBean=salesData.getOldPersonBySaleID(user,salesId);
			PersonBean pfBean1=salesData.getPersonBySalesID(user,salesId);
			if(pfBean1 != null){
				NameBean nf=salesData.getNameByNameID(user,pfBean1.getNameID());
				if(nf != null){
					Record nf1=PersonRecord.getRecord(pfBean1);
					Record nf2=NameRecord.getRecord(nf);
					x=(nf1.copy());
					nfRec=(Record)nf2.copy();
				}
			}else if(pfBean != null){
				OldnameBean nf=salesData.getOldNameByNameID(user,pfBean.getNameID());
				if(nf != null){
					Record nf1=OldpersonRecord.getRecord(pfBean);
					Record nf2=OldnameRecord.getRecord(nf);
					x=(nf1.copy());
					nfRec=(Record)nf2.copy();
				}
			}
			if(x == null){
				exit(M.stou("ไม่พบข้อมูลฝ่ายขาย"));
			}
	
			// Row 0 is the seller's own entry, keyed "A" + branchCode + depositNo + "Z"; for
			// example, branch "012" and deposit "345" give "A012345Z".
			xx="A"+x.get("branchCode")+x.get("depositNo")+"Z";

			table[0][0]=xx;
			table[0][1]=nfRec.get("firstName");
			table[0][2]=nfRec.get("lastName");
			table[0][3]=nfRec.get("preName");
			table[0][4]=salesId;
			boolean hasNext=lst.first();
			// Every structure position the seller holds gets the seller's own name, and last is
			// picked the same way as in the distributor path.
			while(hasNext && lst.get("salesID").compareTo(salesId) == 0)
			{
				String strID = lst.get("strid");
				if (last.length() == 0 || strID.charAt(0) >= last.charAt(0))
					last = lst.get("parentStrid");
				int x1=getIndex(strID);
				if (x1 >= 0 && (x1 < table.length))
				{
					table[x1][0]=lst.get("strid");
					table[x1][1]=nfRec.get("firstName");
					table[x1][2]=nfRec.get("lastName");
					table[x1][3]=nfRec.get("preName");
					table[x1][4]=lst.get("salesID");
				}
				hasNext=lst.next();
			}

        		Record rm=null;
			// With no structure rows, the climb starts from the person record's highStrid, read
			// from the current table. Otherwise it starts from last, read from the table picked
			// for the period.
			if (last.length() == 0)
			{
				last = x.get("highStrid");
				rm=salesData.getStructRecordByStrID(user,last);
			}
			else if (tbl.equals("str"))
			{
				rm=salesData.getStructRecordByStrID(user,last);
			} else {
				rm=salesData.getStrYYMMRecordByStrID(user,yymm,last);
			}
			// Each level's name again prefers the current person over the old one. Later levels
			// are read from the table picked for the period. The walk ends on an empty parent, a
			// letter after 'N', or a missing record.
			while (last.length() > 0 && last.charAt(0) <= 'N' && rm != null)
			{
				String strID=rm.get("strid");
				int x1=getIndex(strID);
				table[x1][0]=strID;
				OldpersonBean oldBean=salesData.getOldPersonBySaleID(user,rm.get("salesID"));
				PersonBean personBean=salesData.getPersonBySalesID(user,rm.get("salesID"));
				if(personBean != null){
					NameBean nf=salesData.getNameByNameID(user,personBean.getNameID());
					if(nf != null){
						table[x1][1]=nf.getFirstName();
						table[x1][2]=nf.getLastName();
						table[x1][3]=nf.getPreName();
						table[x1][4]=rm.get("salesID");
					}
				}else if(oldBean != null){
					OldnameBean nf=salesData.getOldNameByNameID(user,oldBean.getNameID());
					if(nf != null){
						table[x1][1]=nf.getFirstName();
						table[x1][2]=nf.getLastName();
						table[x1][3]=nf.getPreName();
						table[x1][4]=rm.get("salesID");
					}
				}

				last = rm.get("parentStrid");
				if (tbl.equals("str"))
				{
					rm=salesData.getStructRecordByStrID(user,last);
					
				} else {
					rm=salesData.getStrYYMMRecordByStrID(user,yymm,last);
				}
			}
		}
		return table;
	}

	/**
	 * One argument is a temporary policy or policy number, and two arguments are a period and a
	 * salesID. Empty cells print as "-".
	 */
	public static void main(String[] args) throws Exception{
		GetSaleStruct  st=new GetSaleStruct();
		if(args.length == 1){
			String[][] sales=st.getSales(args[0]);
			for(int i=0;i<sales.length;i++){
				for(int j=0;j<sales[i].length;j++){
					if(sales[i][j].trim().length() == 0)
						System.out.print("- ");
					else
						System.out.print(sales[i][j].trim()+" ");
				}
				System.out.println("");
			}
		}
		else if(args.length == 2){
			String[][] sales=st.getSales(args[0],args[1]);
			for(int i=0;i<sales.length;i++){
				for(int j=0;j<sales[i].length;j++){
					if(sales[i][j].trim().length() == 0)
						System.out.print("- ");
					else
						System.out.print(sales[i][j].trim()+" ");
				}
				System.out.println("");
			}
		}
	}

}//class
