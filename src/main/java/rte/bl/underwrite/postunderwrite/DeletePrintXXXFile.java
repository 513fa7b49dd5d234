/*
 * Clears a policy's print-queue rows from unwpostpolicy, choosing which files to touch by looking
 * the policy up in the ordmast and indmast master files of mstpolicy. Nine files are opened in a
 * fixed nesting; a failed open throws with that file's name. For a policy found in ordmast, it
 * deletes the printord row with its rider and extra rows, or, when no printord row exists, the
 * printordx row with its rider and extra rows. For a policy found only in indmast, it deletes the
 * printord and printind rows.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class DeletePrintXXXFile implements Task
{
    String sysdate;

	public Result execute(Object param)
	{
		Result r=null;

		try
		{
			// Only a single String policy number is accepted; an array gets -1 here.
			if(!(param instanceof String))
				return new Result("Invalid Parameter", -1);

			deletePrintXXXFile((String)param);

			r=new Result("OK", 0);
		}catch(Exception e)
		{
			r=new Result(e.getMessage(), -1);
		}
		return r;
	}

	public void deletePrintXXXFile(String policyNo) throws Exception
	{
		Mrecord o = CFile.opens("ordmast@mstpolicy");

		if ((o!=null) && (o.lastError()==0))
		{
		    Mrecord i = CFile.opens("indmast@mstpolicy");

			if ((i!=null) && (i.lastError()==0))
			{
			    Mrecord po = CFile.opens("printord@unwpostpolicy");

				if ((po!=null) && (po.lastError()==0))
				{
				    // start(1) is called only on printord and printordx, the two handles later
				    // used for the header lookups by policy number; the rider, extra and printind
				    // handles are left as opened.
				    po.start(1);
				    Mrecord pr = CFile.opens("printordrider@unwpostpolicy");

					if ((pr!=null) && (pr.lastError()==0))
					{
						Mrecord pe = CFile.opens("printordextra@unwpostpolicy");

						if ((pe!=null) && (pe.lastError()==0))
						{
							Mrecord pi = CFile.opens("printind@unwpostpolicy");

							if ((pi!=null) && (pi.lastError()==0))
							{
								Mrecord x = CFile.opens("printordx@unwpostpolicy");

								if ((x!=null) && (x.lastError()==0))
								{
									x.start(1);
									Mrecord xr = CFile.opens("printordriderx@unwpostpolicy");

									if ((xr!=null) && (xr.lastError()==0))
									{
										Mrecord xe = CFile.opens("printordextrax@unwpostpolicy");

										if ((xe!=null) && (xe.lastError()==0))
										{
											// The try covers only the lookups and deletes. Its
											// finally closes all nine handles, so a failed delete
											// still releases every file before the exception
											// reaches execute.
											try {
											// ordmast is checked first, and indmast only when the
											// policy is not in ordmast, so a policy present in
											// both is handled as an ordinary one.
											if(o.equal(policyNo))
											{
												if(po.equal(policyNo))
												{
													// The header row goes first. The rider and extra
													// loops then run from where great lands and stop at
													// end of file or at the first row whose policyNo
													// differs.
													if(!po.delete())
														throw new Exception("Delete Fail Filename printord Error No. : "+po.lastError());
													if(pr.great(policyNo))
														if(M.cmps(pr.get("policyNo"),policyNo) == 0)
														{
															for(;;)
															{
																if(!pr.delete())
																{
																	throw new Exception("Delete Fail Filename printordrider Error No. : "+pr.lastError());
																}
																// Unlike the inform deleter, this loop moves on with
																// next() after each delete rather than seeking
																// again.
																if(!pr.next())
																	break;
																if(M.cmps(pr.get("policyNo"),policyNo) != 0)
																	break;
															}
														}
													if(pe.great(policyNo))
														if(M.cmps(pe.get("policyNo"),policyNo) == 0)
														{
															for(;;)
															{
																if(!pe.delete())
																{
																	throw new Exception("Delete Fail Filename printordextra Error No. : "+pe.lastError());
																}
																if(!pe.next())
																	break;
																if(M.cmps(pe.get("policyNo"),policyNo) != 0)
																	break;
															}
														}
												}
												else if(x.equal(policyNo))
												{
													// The x files are used only when printord has no row
													// for the policy; if printord has one, printordx is
													// not touched even if it also holds the policy.
													if(!x.delete())
														throw new Exception("Delete Fail Filename xprintord Error No. : "+x.lastError());
													if(xr.great(policyNo))
														if(M.cmps(xr.get("policyNo"),policyNo) == 0)
														{
															for(;;)
															{
																if(!xr.delete())
																{
																	throw new Exception("Delete Fail Filename xprintordrider Error No. : "+xr.lastError());
																}
																if(!xr.next())
																	break;
																if(M.cmps(xr.get("policyNo"),policyNo) != 0)
																	break;
															}
														}
													if(xe.great(policyNo))
														if(M.cmps(xe.get("policyNo"),policyNo) == 0)
														{
															for(;;)
															{
																if(!xe.delete())
																{
																	throw new Exception("Delete Fail Filename xprintordextra Error No. : "+xe.lastError());
																}
																if(!xe.next())
																	break;
																if(M.cmps(xe.get("policyNo"),policyNo) != 0)
																	break;
															}
														}
												}

											}
											else if(i.equal(policyNo))
												if(po.equal(policyNo))
												{
													// For individual policies a printord row must exist;
													// without one nothing is removed, not even a
													// printind row.
													if(!po.delete())
														throw new Exception("Delete Fail Filename printord Error No. : "+po.lastError());

													// printind is matched exactly by policy number, and
													// its absence is ignored.
													if(pi.equal(policyNo))
														if(!pi.delete())
															throw new Exception("Delete Fail Filename printind Error No. : "+pi.lastError());
												}
											} finally {
											o.close();
											i.close();
											po.close();
											pr.close();
											pe.close();
											pi.close();
											x.close();
											xr.close();
											xe.close();
											}
										}else
											throw new Exception("Open Fail XPrintordextra");
									}else
										throw new Exception("Open Fail XPrintordrider");
								}else
									throw new Exception("Open Fail XPrintord");
							}else
								throw new Exception("Open Fail Printind");
						}else
							throw new Exception("Open Fail Printordextra");
					}else
						throw new Exception("Open Fail Printordrider");
				}else
					throw new Exception("Open Fail Printord");
			}else
				throw new Exception("Open Fail Indmast");
		}else
			throw new Exception("Open Fail Ordmast");
	}

}
