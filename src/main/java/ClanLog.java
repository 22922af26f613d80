/**
 * ClanLog holds the fields of a clan event and turns a newline-separated log into display text.
 * buildLog clears logText, then for each non-blank line splits on commas, keeps the name and picks
 * a sentence by action code 0 to 5 using the formatted amount and the time. Each result is
 * appended with a newline. A line with a field that cannot be parsed or is missing is skipped, and
 * an unknown code keeps just the name. buildLog does not set the other fields.
 */
public final class ClanLog {

	public int eventType;
	public String title = "";
	public int count;
	public int playerId;
	public int coins;
	public int rank;
	public int level;
	public int clanId;
	public int timestamp;
	public String playerName = "";
	public String targetName = "";
	public String logText = "";
	public String clanName = "";

	// Each line is "name,action,amount,time".
	public final void buildLog(String m) {
		String[] logs = TextUtil.split(m, "\n");
		String line = "";
		this.logText = "";
		try {
			for (int i = 0; i < logs.length; i++) {
				String entry = logs[i].trim();
				if (!entry.equals("")) {
					try {
						String[] params = TextUtil.split(entry, ",");
						line = params[0];
						int action = Integer.parseInt(params[1]);
						if (action == 0) {
							line += "Thành lập gia tộc, ngân sách nhận " + TextUtil.formatNumber(params[2])
									+ " xu lúc " + params[3];
						} else if (action == 1) {
							line += " bị trục xuất, ngân sách trừ "
									+ TextUtil.formatNumber(params[2]) + " xu lúc "
									+ params[3];
						} else if (action == 2) {
							line += " đóng góp quỹ gia tộc, ngân sách tăng " + TextUtil.formatNumber(params[2])
									+ " xu lúc " + params[3];
						} else if (action == 3) {
							line += " rút quỹ gia tộc, ngân sách giảm "
									+ TextUtil.formatNumber(params[2]) + " xu lúc "
									+ params[3];
						} else if (action == 4) {
							line += "Thu phí duy trì gia tộc, ngân sách giảm " + TextUtil.formatNumber(params[2])
									+ " xu lúc " + params[3];
						} else if (action == 5) {
							line += " nâng cấp gia tộc, ngân sách giảm " + TextUtil.formatNumber(params[2])
									+ " xu lúc " + params[3];
						}
						
						this.logText += line + "\n";
					} catch (Exception e) {
					}
				}
			}
		} catch (Exception e) {
		}
	}
}
