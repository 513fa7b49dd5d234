package layout.bean.salesco;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ScstructBean and a Record of scstruct@salesco.
public class ScstructRecord {
	public static Record getRecord(ScstructBean bean) {
		return BeanRecord.toRecord(bean, "scstruct@salesco");
	}

	/**
	 * Throws ClassCastException if toBean returns anything but a ScstructBean.
	 */
	public static ScstructBean getScstructBean(Record record) {
		return (ScstructBean) BeanRecord.toBean(record, ScstructBean.class);
	}
}
