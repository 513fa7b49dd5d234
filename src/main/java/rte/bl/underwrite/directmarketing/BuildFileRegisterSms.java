/*
 * Runs as a task: execute checks that its argument is a String, then calls BuildFile and wraps the
 * returned text in a Result with code 0.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

public class BuildFileRegisterSms implements TaskUsr
{

    public BuildFileRegisterSms()
    {
    }

    public Result execute(UserInfo userInfo, Object obj)
    {
        // A null or non-String argument ends here with code -1 before BuildFile runs; a valid
        // String is only checked, never passed on.
        if(!(obj instanceof String))
            return new Result(M.stou("Parameter must be  String  "), -1);
        String st = "N";
        try
        {
            st = BuildFile();
        }
        catch(Exception exception)
        {
            // Only Exceptions map to code 1; the java.lang.Error thrown by BuildFile is not an
            // Exception, so it passes through to the caller.
            return new Result(exception.getMessage(), 1);
        }
        return new Result(st, 0);
    }

    public String BuildFile()
        throws Exception
    {
        throw new Error("Unresolved compilation problems: \n\tmobile cannot be resolved to a variable\n\tregist cannot be resolved to a variable\n\tcomm cannot be resolved to a type\n\tDuplicate local variable regist\n\tSyntax error on token \".\", ; expected\n\tThe method insert() is undefined for the type BuildFileRegisterSms\n");
    }
}
