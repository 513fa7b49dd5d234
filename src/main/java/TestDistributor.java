/*
 * Routes distribution jobs through JobDistributor by the first character of the Vector's first
 * element: 'P' for pre-underwriting, 'S' for post-underwriting. With only that element, all jobs
 * are distributed; further elements are raw record bytes handled one by one. main runs the 'P'
 * case for all jobs.
 */
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class TestDistributor implements Task {

	public static void main(String[] args) {
	    TestDistributor task = new TestDistributor();
	    Vector l = new Vector();
	    l.add("P");
	    task.execute(l);
	    
	}

	public TestDistributor() {
	}
	
	public Result execute(Object param) {
		// Status is -1 for a non-Vector parameter, 1 with the message on any exception, and 0
		// otherwise; other type letters do nothing.
		if (param instanceof Vector==false) return new Result(M.stou("Parameter must be Vector  "),-1);
		
		Vector v=(Vector)param;
		String type=(String)v.elementAt(0);
		Mrecord de=null;
		String doneHow="0000000";
		try {
			if (type.charAt(0)=='P') {
				System.out.println("-- 1");
				Mrecord ds=CFile.opens("preunderwrt@unwpreunderwrite");
				System.out.println("-- 2");
				Mrecord job=CFile.opens("tmppreunderwrt@unwqueueing");
				System.out.println("-- 3");
				JobDistributor dist=new JobDistributor(job,ds);
				System.out.println("-- 4");
				if (v.size()==1) {
					System.out.println("-- 5");
					dist.distributePre();
					System.out.println("-- 6");
				} else {
					Record rec=ds.copy();
					for (int i=1;i<v.size();i++){
						rec.putBytes((byte[])v.elementAt(i));
						dist.distributePre(rec);
					}
				}
			} else if (type.charAt(0)=='S') {
				Mrecord ds=CFile.opens("postunderwrt@unwpostunderwrite");
				Mrecord job=CFile.opens("tmppostunderwrt@unwqueueing");
				JobDistributor dist=new JobDistributor(ds,job);
				if (v.size()==1) {
					dist.distributeAllPostJob();
				} else {
					Record rec=ds.copy();
					for (int i=1;i<v.size();i++) {
						rec.putBytes((byte[])v.elementAt(i));
						// The rest of the type goes to distributePost, e.g. "S3" passes "3", and
						// only the last record's doneHow is returned.
						doneHow=dist.distributePost(type.substring(1),rec);
					}
					return new Result(doneHow,0);
				}
			}
		} catch (Exception i) { 
			i.printStackTrace();
			return new Result(i.getMessage(),1);
		}
		return new Result("",0);
	}
}
