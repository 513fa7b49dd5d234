/*
 * Builds employee rows by walking a directory tree over JNDI and matching each entry's pid
 * attribute against the employee file, with the branch name taken from the branch file. execute
 * calls getUserCIMB, which binds with settings from system properties, opens both record files,
 * and starts the recursive Search at the provider URL's base. Matches collect in the shared recemp
 * vector. execute returns status 0 when getUserCIMB yields a non-empty vector and -1 otherwise.
 */
package rte.bl.underwrite.report;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.rteutility.PublicRte;

public class BlReportEmpCimb implements Task {
	@Override
	public Result execute(Object obj) {
		Vector recbranch = null;
		PublicRte.setRemote(false);
		String prm = (String)obj;
		recbranch = getUserCIMB();
		if(recbranch.size()>0){
			// The Result always carries recemp, even when getUserCIMB returned a fresh empty
			// vector after a naming error.
			return new Result(recemp, 0);
		}else{
			return new Result(recemp, -1);
		}
	}


	/**
	 * This must run before Search, because getEmpData reads both emp and branch.
	 */
	void openFile(){
		emp = Masic.opens("employee@cimb");
		branch = Masic.opens("branch@cimb");
	}

	void closeFile(){
		branch.close();
		emp.close();
	}

	Mrecord emp, branch;
	Vector getUserCIMB(){
		Hashtable env = new Hashtable(11);

		// The principal, credentials and URL can each be overridden through the ldap.principal,
		// ldap.password and ldap.url system properties.
		env.put(Context.SECURITY_AUTHENTICATION, "simple");
		env.put(Context.SECURITY_PRINCIPAL, System.getProperty("ldap.principal", "cn=ldapadm,dc=example,dc=com"));
		env.put(Context.SECURITY_CREDENTIALS, System.getProperty("ldap.password", "<LDAP_PASSWORD>"));
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.PROVIDER_URL, System.getProperty("ldap.url", "ldap://localhost:389/ou=braxxx,o=branch,dc=example,dc=com"));
		env.put(Context.REFERRAL,"ignore");
        try {
            DirContext ctx = new InitialDirContext(env);
            // Creating the search controls
            SearchControls searchCtrls = new SearchControls();
            //Specifying the search scope
            searchCtrls.setSearchScope(SearchControls.ONELEVEL_SCOPE);

            NamingEnumeration users;

			String base = "";
			// starting the search at the node specified by "base"
			openFile();
			Search(ctx, searchCtrls, base);
            ctx.close();
         } catch (NamingException e) {
            e.printStackTrace();
            return new Vector();
         }
		 return recemp;
    }

	int found = 0;
	String empData[] = null;
	Vector recemp = new Vector();

    /**
     * Walks depth first: for each child of base it adds a row when cn has a value and the pid
     * matches an employee, then recurses into that child. Child names are relative to the context,
     * so at the top level the name is used alone and deeper levels append the parent. For example,
     * "uid=a" under "ou=b" becomes "uid=a,ou=b".
     */
    public boolean Search(DirContext ctx, SearchControls searchCtrls, String base)throws NamingException{
		NamingEnumeration result = ctx.search(base,"objectclass=*",searchCtrls);
		SearchResult searchresult = null;
		String branchCode = "";
		String dn = "";
		String fname = "", mname = "", lname = "", pid = "";
		try{
			while (result.hasMore()){
				searchresult = (SearchResult)result.next();
				Attributes attrs = searchresult.getAttributes();
				Attribute fname1 = attrs.get("cn");
				Attribute pid1 = attrs.get("pid");
				dn = base.length()==0 ? searchresult.getName() : searchresult.getName()+","+base;
				if(fname1.get()!=null){
					found++;
					fname = fname1.get().toString();
					empData = getEmpData(pid1.get().toString());
					if(!empData[0].equals("-")){
						// Row order is display name, cn, branch name, branch code, license number,
						// expiry date and license flag, taken from getEmpData slots 4, 1, 0, 3, 2,
						// 5.
						recemp.addElement(new String[]{empData[4], fname, empData[1], empData[0],empData[3],empData[2],empData[5]});
					}
				}
				// walk down into the child entries
				Search(ctx, searchCtrls, dn);
			}

        }catch(NamingException ex){
            throw ex;
        }
		result.close();
        return true;
    }


	/**
	 * Returns branch code, branch name, formatted expiry, license number, full name and license
	 * flag for a found employee. The "-" in the first slot of the fallback array is the marker
	 * Search checks to skip unknown pids.
	 */
	String[] getEmpData(String pid){
		if(emp.equal(pid)){
			String branchCode = emp.get("branchCode");
			String effectiveDate = emp.get("licenseExpire");
			// Reorders the stored value from year (first four characters), month (characters 5-6)
			// and day (from the seventh) into day/month/year with slashes.
			effectiveDate = effectiveDate.substring(6)+"/"+effectiveDate.substring(4,6)+"/"+effectiveDate.substring(0,4);
			String licenseNo = emp.get("licenseNo");
			String preName = emp.get("preName");
			String firstName = emp.get("firstName");
			String lastName = emp.get("lastName");
			String licenseOK = emp.get("licenseOK");
			if(branch.equal(branchCode)){
				return new String[]{branchCode,branch.get("branchName"),effectiveDate,licenseNo,preName+"  "+firstName+"   "+lastName,licenseOK};
			}else{
				// When the branch code has no branch record, "000" takes the place of the branch
				// name.
				return new String[]{branchCode,"000",effectiveDate,licenseNo,preName+"  "+firstName+"   "+lastName,licenseOK};
			}
		}
		return new String[]{"-","","","",""};
	}

	/**
	 * Converts the three inputs with M.ctol and prints change, wdate and the sum of change and
	 * exp. today is derived as whole days since the epoch.
	 */
	void prepareDate(String change, String wdate, String exp){
		long today = new Date().getTime();
		today = today/(1000*60*60*24);

		long lchange = M.ctol(change);
		long l2 = M.ctol(wdate);

		long l4 = M.ctol(exp);

		long l3 = lchange + l4;

		System.out.println("LChange = "+lchange);
		System.out.println("Wdate = "+l2);
		System.out.println("exp = " + l3);
	}


	public static void main(String[] argv) {
		try {
			BlReportEmpCimb rte = new BlReportEmpCimb();
			System.out.println(argv[0]);
			// The first command-line argument is passed straight to execute as its parameter
			// string.
			Result result = rte.execute(argv[0]);
			System.out.println("STATUS = "+result.status());
		}
		catch (Exception e) {
			System.out.println("e = " + e.getMessage());
		}
	}

}
