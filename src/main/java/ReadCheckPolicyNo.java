/*
 * Writes reports from one month's daily underwriting file. main hands its first argument to the
 * constructor, which runs only readPolicyDay. That method lists each region 804 policy whose
 * policyDate equals the argument's trailing characters, with its lifeSum and a running total.
 * readPolicy instead compares each daily lifeSum with the ordmast sum, writing every matched
 * policy to one file and each mismatch to another.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class ReadCheckPolicyNo
{
	public static void main(String[] arg)
	{
		new ReadCheckPolicyNo(arg[0]);
	}
	ReadCheckPolicyNo(String yyyymm)
	{
		readPolicyDay(yyyymm);
	}
	/**
	 * Hold the current row's values during readPolicy.
	 */
	String policyNo = "";
	String lifeSum = "";
	String sum = "";
	public void readPolicy(String yyyymm)
	{
		try
		{
			System.out.println("===== YYYYMM ===== "+yyyymm);
			FileOutputStream fout = new FileOutputStream("/logfile/underwrite/checkPolicyNo"+yyyymm+".txt");
			FileOutputStream fout2 = new FileOutputStream("/logfile/underwrite/policyNo"+yyyymm+".txt");
			Mrecord daily = Masic.opens("daily"+yyyymm+"@cunderwrite");
			Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
			int count =0;
			for(boolean has = daily.first(); has;has=daily.next() )
			{
				policyNo = daily.get("policyNo");
				lifeSum = daily.get("lifeSum");
				if(ordmast.equal(policyNo))
				{
					sum = ordmast.get("sum");
					System.out.println("policyNo > > > "+ordmast.get("policyNo"));
					System.out.println("lifeSum > > > "+daily.get("lifeSum"));
					System.out.println("Sum > > > > > "+ordmast.get("sum"));
					fout2.write(M.utos("policyNo:"+ordmast.get("policyNo")+"|"+"lifeSum:"+daily.get("lifeSum")+"|"+"Sum:"+ordmast.get("sum")+"\n"));
					// Only policies whose daily lifeSum differs from the ordmast sum go into the
					// checkPolicyNo file.
					if(M.cmps(lifeSum,sum) != 0)
					{
						System.out.println("policyNo : "+ordmast.get("policyNo"));
						System.out.println("sum : "+ordmast.get("sum"));
						fout.write(M.utos("policyNo:"+ordmast.get("policyNo")+"|"+"sum:"+ordmast.get("sum")+"|"+"lifeSum:"+daily.get("lifeSum")+"\n"));
					}
				}
				// Counts every daily row, including those with no ordmast record.
				count ++;
				System.out.println("Count >>> "+count);
			}
		}
		catch(Exception ex)
		{
			System.out.println("ERROR : "+ex.getMessage());
		}
	}
	public void readPolicyDay(String yyyymmdd)
	{
		try
		{	
			// The first six characters pick the daily file and the rest is matched against
			// policyDate, e.g. "12345678" gives file suffix "123456" and day "78".
			String yyyymm = yyyymmdd.substring(0,6);
			String dd = yyyymmdd.substring(6);
			System.out.println("yyyymm : "+yyyymm);
			System.out.println("dd : "+dd);
			int count =0;
			Mrecord daily = Masic.opens("daily"+yyyymm+"@cunderwrite");
			FileOutputStream fout2 = new FileOutputStream("/logfile/underwrite/lifeSum"+yyyymmdd+".txt");
			String total = "0";
			fout2.write(M.utos("policyDate :"+dd+"\n"));
			// Seeks the first key at "804" and stops when regionCode changes, so the file's key
			// must begin with regionCode.
			for(boolean has = daily.equalGreat("804"); has && daily.get("regionCode").equals("804");has=daily.next())
			{
				System.out.println(daily.get("policyNo"));
					if(daily.get("policyDate").equals(dd))
					{
						System.out.println("policyDate : "+daily.get("policyDate"));
						System.out.println("policyNo : "+daily.get("policyNo"));
						System.out.println("LifeSum >>>>>>>>>>>>>>>>>> "+daily.get("lifeSum"));
						fout2.write(M.utos("policyNo:"+daily.get("policyNo")+"|"+"lifeSum:"+daily.get("lifeSum")+"\n"));
						// total starts at "0" so the running sum is "0" when no policy matches.
						total = M.addnum(total,daily.get("lifeSum"));
						count ++;
					}
			}
			System.out.println("Count >>>"+count);
			System.out.println("Total   >>>>>>>>>>>>>>>>>>: "+total);
			fout2.write(M.utos("Total lifeSum : "+total+"\n"));
		}
		catch(Exception ex)
		{
			System.out.println("ERROR : "+ex.getMessage());
		}
	}	
}
