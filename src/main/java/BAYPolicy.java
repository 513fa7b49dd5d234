/*
 * Prints one colon-separated line per daily record of region 805 in the month file named by the
 * first argument: policy number, class, extra-premium rate, extra premium and premium. A record
 * found in cert under its 4-wide plan code plus policy number takes all its values from cert. Its
 * class is S when em is nonzero and N otherwise, extra premium is extraPremium plus
 * extraTpdPremium, and premium is life plus TPD plus add premiums. Other records take class from
 * ordmast and premium from daily; records in neither file print nothing.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.TextUtility;

class BAYPolicy
{
	public static void main(String arg[])
	{
		Mrecord daily = Masic.opens("daily"+arg[0]+"@cunderwrite");
		Mrecord ord = Masic.opens("ordmast@mstpolicy");
		Mrecord ind = Masic.opens("indmast@mstpolicy");
		Mrecord em = Masic.opens("extrapremium@mstpolicy");
		Mrecord cert = Masic.opens("cert@mortgage");
		
		boolean flag = daily.great("805");
		
		while(flag && (daily.get("regionCode").compareTo("805")==0))
		{
				
					if (cert.equal(
							TextUtility.fillString(daily.get("planCode"),4,false)+
							daily.get("policyNo")))
					{
						String ext = M.addnum(cert.get("extraPremium"),cert.get("extraTpdPremium"));
						String premium = M.addnum(M.addnum(cert.get("lifePremium"),cert.get("tpdPremium")),cert.get("addPremium"));
						
					if ((M.cmps(cert.get("em"),"0"))!=0)
						{	
							System.out.println(daily.get("policyNo")+":"+"S"+":"+cert.get("em")+":"+ext+":"+
																premium);							
						}
						else
						{
							System.out.println(daily.get("policyNo")+":"+"N"+":0:0:"+premium);
						}
				}
				else
				{
					if ( ord.equal(daily.get("policyNo")))
					{	
							if (daily.get("extraPremium").charAt(0)=='N')
							{
								System.out.println(daily.get("policyNo")+":"+ord.get("class")+":0:0:"+daily.get("totalPremium"));
							}
							else
							{
								String ext="0";
								String rate="0";
								// Rate and extra premium stay 0 unless an extrapremium record
								// exists under this composite key.
								if (em.equal(daily.get("policyNo")+M.stou("\u00aa\u00c7 ")+"01"))
								{
									rate = em.get("emRate");
									ext = em.get("extraPremium");
								}	
								System.out.println(daily.get("policyNo")+":"+ord.get("class")+":"+rate+":"+ext+":"+
										daily.get("totalPremium"));
							}
					}					

			}
			flag = daily.next();
		}
		daily.close();
		ord.close();
		ind.close();
		em.close();
	}
}
