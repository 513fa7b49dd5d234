package layout.bean.mstperson;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NameBean and a Record of name@mstperson.
public class NameRecord {
	public static Record getRecord(NameBean bean) {
		return BeanRecord.toRecord(bean, "name@mstperson");
	}

	public static NameBean getNameBean(Record record) {
		// The cast holds only if toBean returns an instance of the given class.
		return (NameBean) BeanRecord.toBean(record, NameBean.class);
	}
}
