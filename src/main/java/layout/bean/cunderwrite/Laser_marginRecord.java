/*
 * Maps a Laser_marginBean to and from a Record by passing BeanRecord the layout name
 * laser_margin@cunderwrite or the bean class, then casting.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Laser_marginBean and a Record of laser_margin@cunderwrite.
public class Laser_marginRecord {
	public static Record getRecord(Laser_marginBean bean) {
		return BeanRecord.toRecord(bean, "laser_margin@cunderwrite");
	}

	public static Laser_marginBean getLaser_marginBean(Record record) {
		return (Laser_marginBean) BeanRecord.toBean(record, Laser_marginBean.class);
	}
}
