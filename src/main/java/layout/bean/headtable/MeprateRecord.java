package layout.bean.headtable;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between MeprateBean and a Record of meprate@headtable.
public class MeprateRecord {
	public static Record getRecord(MeprateBean bean) {
		return BeanRecord.toRecord(bean, "meprate@headtable");
	}

	/**
	 * The cast relies on toBean building an instance of the class it is given.
	 */
	public static MeprateBean getMeprateBean(Record record) {
		return (MeprateBean) BeanRecord.toBean(record, MeprateBean.class);
	}
}
