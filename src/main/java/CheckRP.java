import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.master.UpdateRP;

import utility.cfile.TempFile;

class CheckRP
{
	public static void main(String[] args)
	{
		try
		{
			Mrecord rp = Masic.opens("rprider@receipt");
			Mrecord daily = Masic.opens("daily"+args[0]+"@cunderwrite");
			Mrecord orctrl = Masic.opens("orctrl@receipt");
			orctrl.start(1);
			Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
			Mrecord indmast = Masic.opens("indmast@mstpolicy");
			Mrecord rpo = Masic.opens("rprider@receipt");
			Mrecord rpi = Masic.opens("irprider@receipt");
			Mrecord appln = Masic.opens("appln0000@cunderwrite");
		
			UpdateRP update = new UpdateRP();

			TempFile file = new TempFile(new String[]{"policyNo","rpNo","post","opm","npm"},
										new int[] {8,12,1,9,9});
			file.setNoOfKey(1);
			file.setKey(0,new String[] {"policyNo"});
			Mrecord preRP;
			Mrecord preORD;
			boolean ok = daily.first();
			int incre = 0 ;
			while ( ok )
			{
				if (daily.get("policyType").charAt(0) == 'I' ||
					daily.get("policyType").charAt(0) == 'O' )
				{
					if ( daily.get("policyType").charAt(0) != 'I' )
					{
						preRP = rpo;
						preORD = ordmast;
					}
					else
					{
						preRP = rpi;
						preORD = indmast;
					}
					if ( !preORD.equal(daily.get("policyNo")) )
					{
						System.out.println("Not Master - " + daily.get("policyNo"));
						daily.delete();
					}
					else
					{
						boolean found = orctrl.great(daily.get("policyNo"));
						while ( found && orctrl.get("policyNo").compareTo(daily.get("policyNo")) == 0 )
						{
							int f1 = orctrl.get("rpNo").indexOf("B");
							int f2 = orctrl.get("rpNo").indexOf("C");
							if ( f1 >= 0 || f2 >= 0 )
							{
								String sum = "0" ;
								String line ;
								// found is reused for the rider walk, but orctrl.next() reassigns
								// it before the outer test, so the rider result never ends the
								// receipt loop.
								found = preRP.great(orctrl.get("rpNo"));
								while ( found && preRP.get("rpNo").compareTo(orctrl.get("rpNo")) == 0 )
								{
									line = preRP.get("riderText").trim();
									if ( M.ctoi(preRP.get("seqNo")) == 1 )
									{
										// A seqNo 1 text holds two amounts in its first 15
										// characters, then 18-character entries with amounts at
										// offsets 3 to 12 and 12 to 18. Example: 36 characters
										// after position 15 give no = 36/18 = 2 entries, read at
										// positions 15 and 33.
										int no = preRP.get("riderText").substring(15).trim().length();
										if ( no >= 1 )
											no = no / 18;
										sum = M.addnum(line.substring(0,9),line.substring(9,15));
										if ( line.trim().length() != 15 )
										{
											for ( int i = 1 ; i <= no ; i++ )
											{
												String txt = line.substring(15 + 18*(i-1));
												sum = M.addnum(sum,M.addnum(txt.substring(3,12),txt.substring(12,18)));
											}
										}
									}
									else
									{
										// Other records hold only 18-character entries, read from
										// position 0.
										int no = preRP.get("riderText").trim().length() / 18;
										for ( int i = 0 ; i < no ; i++ )
										{
											String txt = line.substring(18*i,18*(i+1));
											sum = M.addnum(sum,M.addnum(txt.substring(3,12),txt.substring(12,18)));
										}
									}
									found = preRP.next();
								}
								if ( M.cmps(sum,orctrl.get("premium")) != 0 )
								{
									incre++;
									// file is keyed by policyNo, so only the first mismatching
									// receipt of a policy is kept.
									if ( !file.equal(orctrl.get("policyNo")) )
									{
										file.newRecord();
										file.set("policyNo",orctrl.get("policyNo"));
										file.set("rpNo",orctrl.get("rpNo"));
										if (appln.equal("S" + orctrl.get("policyNo")))
											file.set("post","S");
										else
											file.set("post","N");
										file.set("opm",sum);
										file.set("npm",orctrl.get("premium"));
										file.add();
									}
								}
							}
							found = orctrl.next();
						}
					}
				}	
				ok = daily.next();
			} 
			String post;
			ok = file.first();
			while ( ok )
			{
				// update rprider
				System.out.println(file.get("policyNo") + ":" + file.get("post") + ":" + file.get("rpNo") + ":" + 
						file.get("post") + ":" + file.get("opm") + ":" + file.get("npm"));
				post = "N";
				// The S flag is looked up again in appln0000 rather than read from the stored post
				// field.
				if (appln.equal("S" + file.get("policyNo")))
					post = "S";
				if ( orctrl.equal(args[0]) )
					System.out.println("FIRST RP  = " + orctrl.get("rpNo"));
				update.updateByPolicyNo(file.get("policyNo"),(post.charAt(0) == 'S'));
				ok = file.next();
			}

			rp.close();
			daily.close();

		}
		catch(Exception e){
			System.out.println("Error = " + e.getMessage());
		}
	}

}
