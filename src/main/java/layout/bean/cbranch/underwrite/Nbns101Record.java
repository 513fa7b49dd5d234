package layout.bean.cbranch.underwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Nbns101Bean and a Record of nbns101@cbranch.
public class Nbns101Record {
	public static Record getRecord(Nbns101Bean bean) {
		return BeanRecord.toRecord(bean, "nbns101@cbranch");
	}

	/**
	 * The cast throws ClassCastException if toBean returns another type.
	 */
	public static Nbns101Bean getNbns101Bean(Record record) {
		return (Nbns101Bean) BeanRecord.toBean(record, Nbns101Bean.class);
	}
}
