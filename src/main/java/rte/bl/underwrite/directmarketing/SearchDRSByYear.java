/*
 * Builds twelve monthly tallies of direct-marketing applications for one year and one sales
 * channel, each tally a String[] of 22 counters. execute stores the year and channel in fields and
 * runs checkLastYear, which fills month11 and month12. It then runs startSearchByYear, which sums
 * each month's file through sumValue, adds month11 into January and month12 into February, and
 * appends every tally to info. info is returned with status 0; any exception gives status -1 with
 * its message.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmapplicationYYMMBean;
import layout.bean.cunderwrite.DmapplicationYYMMRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class SearchDRSByYear implements TaskUsr
{
	/**
	 * One String[] per month in month order, appended by startSearchByYear and returned as the
	 * result.
	 */
	Vector info;
	String channelCode = "";
	/**
	 * Needs at least two characters, because substring(2) supplies the suffix of every file name
	 * read; a shorter value throws.
	 */
	String Year = "";
	UserInfo user;
	CunderwriteCenter unw;

	/**
	 * Obj must be a String[] with the year at index 0 and the channel code at index 1; any other
	 * type gets status -1 before any file is read.
	 */
	public Result execute(UserInfo user, Object Obj)
	{
		if (!(Obj instanceof String[]))
		 	return new Result(M.stou(" Parameter must be Array of String "),-1);
		String[] parameter = (String[]) Obj;
		try{
			System.out.println("============= Begin RTE SearchDRSByYear ============");
			this.user = user;
			unw = new CunderwriteCenter();

			Year = parameter[0];
			channelCode= parameter[1];
			// Must run before startSearchByYear, because the January and February steps read the
			// arrays it fills.
			checkLastYear();
			info = new Vector();

			startSearchByYear();
 			System.out.println("============= End RTE SearchDRSByYear ============");
		}catch(Exception e){
			return new Result(e.getMessage(),-1);
		}
		if (info != null)
			return new Result (info,0);
		else
			return new Result(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e43\u0e19\u0e0a\u0e48\u0e27\u0e07\u0e17\u0e35\u0e48\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e04\u0e49\u0e19\u0e2b\u0e32 "),2);
	}

	private void setInitailArray(String[] s,String value)
	{
		for (int i = 0; i < s.length;i++)
			s[i] = value;
	}

	/**
	 * Slots come in pairs, with the even slot counting policies and the odd slot summing premium,
	 * for DA, DB, DC, DD, DE, DF, DG, DH, DJ, DK and DL in that order. The case is chosen by the
	 * second character of the untrimmed code, and the trimmed code must then equal the full plan.
	 * So "DB " adds 1 to slot 2 and riderPremium to slot 3, while "XB" reaches case 'B' and
	 * changes nothing.
	 */
	private void sumValue(Record dmapp, String planCode,String[] sumByType) throws Exception
	{
			System.out.println(" + policyNo = "+dmapp.get("policyNo"));
			System.out.println(" planCode = "+planCode+" planCode. length = "+planCode.length());
			char ch = planCode.charAt(1);
			planCode = planCode.trim();
			System.out.println(" ch = "+ch);

			switch (ch)
			{
				// DA and DD add lifePremium; every other plan adds riderPremium.
				case 'A':
					if (planCode.compareTo("DA") == 0){
						sumByType[0] = M.itoc(M.ctoi(sumByType[0]) + 1) ;
						sumByType[1] = M.itoc(M.ctoi(sumByType[1]) + M.ctoi(dmapp.get("lifePremium"))) ;
					}
				break;
				case 'B':
					if (planCode.compareTo("DB") == 0){
						sumByType[2] = M.itoc(M.ctoi(sumByType[2]) + 1) ;
						sumByType[3] = M.itoc(M.ctoi(sumByType[3]) + M.ctoi(dmapp.get("riderPremium"))) ;

					}
				break;
				case 'C':
					if (planCode.compareTo("DC") == 0){
						sumByType[4] = M.itoc(M.ctoi(sumByType[4]) + 1) ;
						sumByType[5] = M.itoc(M.ctoi(sumByType[5]) + M.ctoi(dmapp.get("riderPremium"))) ;
					}
				break;
				case 'D':
					if (planCode.compareTo("DD") == 0){
						sumByType[6] =M.itoc(M.ctoi(sumByType[6]) + 1) ;
						sumByType[7] =M.itoc(M.ctoi(sumByType[7]) + M.ctoi(dmapp.get("lifePremium"))) ;
					}
				break;
				case 'E':
					if (planCode.compareTo("DE") == 0){
						sumByType[8] =M.itoc(M.ctoi(sumByType[8]) + 1) ;
						sumByType[9] =M.itoc(M.ctoi(sumByType[9]) + M.ctoi(dmapp.get("riderPremium")));
					}
				break;
				case 'F':
					if (planCode.compareTo("DF") == 0){
						sumByType[10] =M.itoc(M.ctoi(sumByType[10]) + 1) ;
						sumByType[11] =M.itoc(M.ctoi(sumByType[11]) + M.ctoi(dmapp.get("riderPremium"))) ;
					}
				break;
				case 'G':
					if (planCode.compareTo("DG") == 0){
						sumByType[12] =M.itoc(M.ctoi(sumByType[12]) + 1) ;
						sumByType[13] =M.itoc(M.ctoi(sumByType[13]) + M.ctoi(dmapp.get("riderPremium"))) ;
					}
				break;
				case 'H':
					if (planCode.compareTo("DH") == 0){
						sumByType[14] =M.itoc(M.ctoi(sumByType[14]) + 1) ;
						sumByType[15] =M.itoc(M.ctoi(sumByType[15]) + M.ctoi(dmapp.get("riderPremium"))) ;
					}
				break;
				case 'J':
					if (planCode.compareTo("DJ") == 0){
						sumByType[16] =M.itoc(M.ctoi(sumByType[16]) + 1) ;
						sumByType[17] =M.itoc(M.ctoi(sumByType[17]) + M.ctoi(dmapp.get("riderPremium"))) ;
					}
				break;
				case 'K':
					if (planCode.compareTo("DK") == 0){
						sumByType[18] =M.itoc(M.ctoi(sumByType[18]) + 1) ;
						sumByType[19] =M.itoc(M.ctoi(sumByType[19]) + M.ctoi(dmapp.get("riderPremium"))) ;
					}
				break;
				case 'L':
					if (planCode.compareTo("DL") == 0){
						sumByType[20] =M.itoc(M.ctoi(sumByType[20]) + 1) ;
						sumByType[21] =M.itoc(M.ctoi(sumByType[21]) + M.ctoi(dmapp.get("riderPremium"))) ;
					}
				break;
				// Any other second character leaves sumByType unchanged.
				default :
					System.out.println("Invalid");
				}
	}
	/**
	 * Carry-over tallies in the same 22-slot layout as sumValue's array.
	 */
	String []month11 =new String [22];
	String []month12 =new String [22];

	/**
	 * Collects totals for months 11 and 12 from files named with M.dec of the last two digits of
	 * Year. Both arrays are reset to "0" once, before the first pass.
	 */
	private void checkLastYear() throws Exception
	{
		System.out.println(" *** Begin - check condition  ***");
		setInitailArray(month11,"0");
		setInitailArray(month12,"0");
		// The loop stops at the first missing file, so without a month-11 file both arrays stay at
		// "0" even if a month-12 file exists.
		for (int m = 11; m < 13; m++)
		{
			String month = M.itoc(m,2);
			System.out.println(" month = "+month);
			// check file
			if (!DBFactory.isExist("dmapplication"+M.dec(Year.substring(2))+month, "@cunderwrite"))
				break;

			SelectDmapplicationYYMMCunderwrite sel = new SelectDmapplicationYYMMCunderwrite();
			XTempList xdmapp = sel.selectAllByPolicyNo(M.dec(Year.substring(2))+month);
			for (boolean ss = xdmapp.first(); ss; ss = xdmapp.next())
			{
				// A row is carried over only if characters 4 and 5 of policyDate are "01" or "02",
				// the channel matches, status is "M" and approve is not "R".
				if ((xdmapp.get("policyDate").substring(4,6).compareTo("01")== 0||
					xdmapp.get("policyDate").substring(4,6).compareTo("02")== 0)&&
		 			xdmapp.get("channelCode").compareTo(channelCode) ==0 &&
					xdmapp.get("status").compareTo("M") == 0 && xdmapp.get("approve").compareTo("R")!=0)
				{
				
					if (m==11)
						sumValue(xdmapp.getRecord(DmapplicationYYMMRecord.getRecord(DmapplicationYYMMBean.newInstance())),xdmapp.get("planCode"),month11);
					else
						sumValue(xdmapp.getRecord(DmapplicationYYMMRecord.getRecord(DmapplicationYYMMBean.newInstance())),xdmapp.get("planCode"),month12);

				}
			}
		}
	System.out.println(" *** End - check condition  ***");
	}




	/**
	 * Always leaves exactly twelve entries in info, because months skipped by an early stop are
	 * padded below.
	 */
	private void startSearchByYear() throws Exception
	{
		System.out.println("*-----------  begin startSearch ---------*");
		String lfy= DateInfo.sysDate().substring(4,6);
		String lyear = DateInfo.sysDate().substring(2,4);

			
		int i;
		for (i=1; i < 13; i++)
		{
			System.out.println(" Loop ++++++>  "+i);
			String [] sumByType =new String [22];
			setInitailArray(sumByType,"0");
			String month =  M.itoc(i,2);
			// When Year's suffix equals characters 2-3 of sysDate, the loop stops at the month
			// matching characters 4-5. With "05" there, months 1 to 4 are summed.
			if (Year.substring(2).compareTo(lyear)==0)
				if (month.compareTo(lfy) ==0)
					break;
				System.out.println("month = "+month);
			// check file
			if (!DBFactory.isExist("dmapplication"+Year.substring(2)+month, "@cunderwrite"))
				break;

			SelectDmapplicationYYMMCunderwrite sel = new SelectDmapplicationYYMMCunderwrite();
			XTempList xdmapp = sel.selectAllByPolicyNo(Year.substring(2)+month);
			for (boolean ss = xdmapp.first(); ss; ss = xdmapp.next())
			{
				// A row counts only if a dmmaster record exists for its policy, status is not "C"
				// and approve is not "R".
				if (xdmapp.get("channelCode").compareTo(channelCode) ==0) {
					Record dmmast =  unw.getDmmasterRecordByPolicyNo(user,xdmapp.get("policyNo"));
					if (!(dmmast == null) && xdmapp.get("status").compareTo("C") != 0&& xdmapp.get("approve").compareTo("R")!=0)
					{
					   sumValue(xdmapp.getRecord(DmapplicationYYMMRecord.getRecord(DmapplicationYYMMBean.newInstance())),xdmapp.get("planCode"),sumByType);
					}
				}
			}

			// January adds the month11 totals and February the month12 totals to their own.
			if (i==1)
			{
				System.out.println(" January + plus");
				for (int k = 0; k < sumByType.length; k++)
					sumByType[k] = M.itoc(M.ctoi(sumByType[k])+ M.ctoi(month11[k]));
				System.out.println("Test January ");
			}
			else if (i==2)
			{
					System.out.println(" Febuary + plus");
					for (int j = 0; j < sumByType.length; j++)
						sumByType[j] = M.itoc(M.ctoi(sumByType[j])+ M.ctoi(month12[j]));
					System.out.println(" Test Febuary ");
			}

			info.addElement(sumByType);
			System.out.println("CAN SUCESS ADD ELEMENT INTO INFO VECTOR !@! ");
			// print every collected month
			for (int t = 0; t < info.size(); t++){
				String[] st = (String[])info.elementAt(t);
				for (int q = 0; q < st.length; q++){
					System.out.println("st at q = "+st[q]);
				}
			}
			System.out.println(" *--------------- Month no. "+i+"-------------------*");
		}
		// i is the first month not summed, so stopping at i = 5 adds 8 entries and info still
		// holds 12. The same zeroAry object fills every padded entry.
		if (i < 13)
		{
			System.out.println(" not enougth 12 month");
			String [] zeroAry = new String [12];
			setInitailArray(zeroAry,"0");
			for (int k = i; k < 13; k++)
				info.addElement(zeroAry);
		}
			System.out.println(" ++++ End of startSearch ++++ ");
	}
}
