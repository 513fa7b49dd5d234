package utility.personnel.address;

/** The personnel system's Dprovince: the same cursor on the address tables as utility.address.Dprovince. */
public class Dprovince extends utility.address.Dprovince {
}
