/*
 * Lists the branch and policy number for each row of one month's daily underwriting file whose
 * application has a rider of one fixed riderType. The rider is looked up in the hrid file named by
 * that row's yymm field. Results go to rider<yyyymm>.txt, one line per matching rider.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class ReadCheckRider
{
	public static void main(String[] arg)
	{
		new ReadCheckRider(arg[0]);
	}
	ReadCheckRider(String yyyymm)
	{
		readData(yyyymm);
	}
	public void readData(String yyyymm)
	{
		try{
			FileOutputStream fout = new FileOutputStream("rider"+yyyymm+".txt");
			Mrecord appln = Masic.opens("nbapplication@cbranch");
			appln.start(4);
			Mrecord branch = Masic.opens("brafile@commontable");
			Mrecord hrid = Masic.opens("nbrider@cbranch");
			Mrecord ord = Masic.opens("rider@mstpolicy");
			Mrecord whl = Masic.opens("ordmast@mstpolicy");
			String a = "";
			String appNo = "";
			Mrecord daily = Masic.opens("daily"+yyyymm+"@cunderwrite");
			System.out.println("yyyymm : "+yyyymm);
			int count =1;
			for(boolean has = daily.first();has;has=daily.next())
			{
				System.out.println("count >>> "+count+" "+daily.get("applicationNo")+" "+daily.get("policyNo"));
						a = daily.get("yymm");
						// Rows failing the '0' check on yymm are skipped; otherwise a separate
						// hrid table is opened and closed for each row.
						if(!M.itis(a,'0'))
						{
							Mrecord ind = Masic.opens("hrid"+a+"@cunderwrite");
							// Walks every rider entry for this applicationNo, so a policy with two
							// matching riders is written twice.
							for(boolean x = ind.equalGreat(daily.get("applicationNo")); x && ind.get("applicationNo").compareTo(daily.get("applicationNo")) == 0;x=ind.next())
							{
								System.out.println("appNo "+daily.get("applicationNo"));
								if(ind.get("riderType").trim().compareTo(M.stou("\u00c3\u00beG")) == 0)
								{
									System.out.println("POLICYNO  ===================== "+daily.get("policyNo"));
									fout.write(M.utos(daily.get("branch")+":"+daily.get("policyNo")+"\n"));
								}
							}
							ind.close();
							// Increments only for rows that reach an hrid file, so the printed
							// count trails the row position.
							count ++;
						}
			}
		}
		catch(Exception e)
		{
			System.out.println("ERROR : "+e.getMessage());
		}
	}
}
