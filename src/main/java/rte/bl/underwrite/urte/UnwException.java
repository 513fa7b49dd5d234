/*
 * Checked exception carrying a message plus an int status, which defaults to 1 and is read back
 * through getStatus.
 */
package rte.bl.underwrite.urte;

public class UnwException extends Exception {

int status ;

public UnwException(String txt) {
    this(txt,1) ;
}

public UnwException(String txt,int errById) {
    super(txt,new Throwable("0")) ;
    status = errById ;
}

public int getStatus() {
    return status ;
}
}
