/*
 * Downloads one match page with jsoup and copies what it finds into the single MatchScorecardBean
 * held by the instance, which parseMatchDetailHTMLPage fills and returns. The work is one pass of
 * CSS selections. It reads team names and scores, or, when only the first team-name block exists,
 * the names split from its text plus the squad tables. It then reads the innings requirement, the
 * series and venue line, the batting tables and the bowling tables. Each part is set only when its
 * selector matches, so fields for absent parts keep whatever the bean already held. Tables come
 * back as lists of tables, each a list of rows, each a list of cell strings.
 */
package cric.statista.parser;

import android.util.Log;

import cric.statista.bean.MatchScorecardBean;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.Elements;

public class MatchDetailWebParser {
    /**
     * Created once per parser and reused by every call, so a second parse on the same instance
     * overwrites the fields it finds and leaves the rest as the earlier call set them.
     */
    private MatchScorecardBean matchScorecardBean;

    public MatchDetailWebParser() {
        this.matchScorecardBean = new MatchScorecardBean();
    }

    /**
     * Fetches and parses the page at matchDetailURL. Any exception, from the network or from
     * parsing, is thrown on to the caller as a RuntimeException, so a failed fetch never comes back
     * as a bean.
     */
    public MatchScorecardBean parseMatchDetailHTMLPage(String matchDetailURL) {
        try {
            // timeout(0) tells jsoup to wait with no time limit, so a stalled connection blocks
            // the calling thread; get() performs the request and parses the response into a
            // Document.
            Document doc = Jsoup
                    .connect(matchDetailURL)
                    .timeout(0)
                    .get();

            Elements team1NameElements = doc.select("div.team-1-name");
            Elements team2NameElements = doc.select("div.team-2-name");
            // If both team-name blocks are present, the result layout is read. If only the first
            // is present, the else branch reads names and squads instead. If the first is absent,
            // no team data is set at all.
            if (team1NameElements != null && team1NameElements.size() > 0) {
                if (team2NameElements != null && team2NameElements.size() > 0) {
                    Element team1NameElement = team1NameElements.first();
                    List<TextNode> team1NameTextNodes = team1NameElement
                            .textNodes();
                    if (team1NameTextNodes.size() > 0) {
                        // The name is the first text node directly inside the div, which leaves
                        // out the text of the span children read next as scores.
                        String team1Name = team1NameTextNodes.get(0).toString();
                        this.matchScorecardBean.setTeam1Name(team1Name);
                    }

                    // Each span found under the block, at any depth, adds each of its direct text
                    // nodes in document order; when no span exists an empty list is still set.
                    Elements team1ScoresElements = team1NameElement
                            .select("span");
                    ArrayList<String> team1ScoresList = new ArrayList<String>();
                    for (Element team1ScoresElement : team1ScoresElements) {
                        List<TextNode> team1ScoresNodes = team1ScoresElement
                                .textNodes();
                        for (int i = 0; i < team1ScoresNodes.size(); i++) {
                            String team1Scores = team1ScoresNodes.get(i)
                                    .toString();
                            team1ScoresList.add(team1Scores);
                        }
                    }
                    this.matchScorecardBean.setTeam1Scores(team1ScoresList);

                    // Team two repeats the same steps on the first team-2-name block.
                    Element team2NameElement = team2NameElements.first();
                    List<TextNode> team2NameTextNodes = team2NameElement
                            .textNodes();
                    if (team2NameTextNodes.size() > 0) {
                        String team2Name = team2NameTextNodes.get(0).toString();
                        this.matchScorecardBean.setTeam2Name(team2Name);
                    }

                    Elements team2ScoresElements = team2NameElement
                            .select("span");
                    ArrayList<String> team2ScoresList = new ArrayList<String>();
                    for (Element team2ScoresElement : team2ScoresElements) {
                        List<TextNode> team2ScoresNodes = team2ScoresElement
                                .textNodes();
                        for (int i = 0; i < team2ScoresNodes.size(); i++) {
                            String team2Scores = team2ScoresNodes.get(i)
                                    .toString();
                            team2ScoresList.add(team2Scores);
                        }
                    }
                    this.matchScorecardBean.setTeam2Scores(team2ScoresList);
                } else {
                    // In this layout the team-1-name blocks hold both names in one string; text()
                    // joins the text of all matched blocks with spaces.
                    String teamsNames = team1NameElements.text();
                    if (teamsNames != null) {
                        // Splitting on the literal " v " turns "India v Australia" into two parts.
                        // Any other count leaves both names unset, such as one part when the
                        // separator is missing or three when it appears twice.
                        String teamsNamesArray[] = teamsNames.split(" v ");
                        if (teamsNamesArray != null
                                && teamsNamesArray.length == 2) {
                            String team1Name = teamsNamesArray[0];
                            String team2Name = teamsNamesArray[1];

                            this.matchScorecardBean.setTeam1Name(team1Name);
                            this.matchScorecardBean.setTeam2Name(team2Name);
                        }
                    }

                    // Each table.team-1 becomes one squad table, and the squads are set only when
                    // at least one such table exists.
                    Elements squadTablesElements = doc
                            .select("table.team-1");
                    Log.d("squadTablesElements size",
                            "" + squadTablesElements.size());
                    if (squadTablesElements != null
                            && squadTablesElements.size() > 0) {
                        ArrayList<ArrayList<ArrayList<String>>> teamsSquadsTablesData = new ArrayList<ArrayList<ArrayList<String>>>();
                        for (Element squadTableElement : squadTablesElements) {
                            ArrayList<ArrayList<String>> teamsSquadTableData = new ArrayList<ArrayList<String>>();
                            Elements trElements = squadTableElement
                                    .select("tr");
                            for (Element trElement : trElements) {
                                ArrayList<String> trElementData = new ArrayList<String>();

                                Elements tdChildElements = trElement
                                        .select("td");
                                // Cells are flattened into one row list. A team-1-name cell adds
                                // its whole text, a player-names cell adds one entry per span it
                                // contains, and any other cell adds its text. A row with one name
                                // cell and a player cell of eleven spans yields twelve entries.
                                for (Element tdChildElement : tdChildElements) {
                                    if (tdChildElement.hasClass("team-1-name")) {
                                        String columnValue = tdChildElement
                                                .text();
                                        trElementData.add(columnValue);
                                    } else {
                                        if (tdChildElement
                                                .hasClass("player-names")) {
                                            Elements spanChildElements = tdChildElement
                                                    .select("span");
                                            for (Element spanChildElement : spanChildElements) {
                                                String columnValue = spanChildElement
                                                        .text();
                                                trElementData
                                                        .add(columnValue);
                                            }
                                        } else {
                                            String columnValue = tdChildElement
                                                    .text();
                                            trElementData.add(columnValue);
                                        }
                                    }
                                }
                                teamsSquadTableData.add(trElementData);
                            }
                            teamsSquadsTablesData.add(teamsSquadTableData);
                        }
                        this.matchScorecardBean
                                .setTeamsSquads(teamsSquadsTablesData);
                    }
                }
            }

            // The innings requirement and the series and venue line are each the joined text of
            // every matching element, and they are read whether or not the team blocks were found.
            Elements inningsReqElements = doc
                    .select("div.innings-requirement");
            if (inningsReqElements != null && inningsReqElements.size() > 0) {
                String inningsReqText = inningsReqElements.text();
                this.matchScorecardBean.setInningsReq(inningsReqText);
            }

            Elements seriesVenueInfoElements = doc
                    .select("div.columns.text-right.match-information");
            if (seriesVenueInfoElements != null
                    && seriesVenueInfoElements.size() > 0) {
                String seriesVenueInfoText = seriesVenueInfoElements.text();
                this.matchScorecardBean.setSeriesVenueInfo(seriesVenueInfoText);
            }

            // Each batting table gives one list of rows. Rows with class dismissal-detail are
            // dropped, and each remaining row is built from its direct child cells only.
            Elements battingInningsTableElements = doc
                    .select("table.batting-table.innings");
            if (battingInningsTableElements != null
                    && battingInningsTableElements.size() > 0) {
                ArrayList<ArrayList<ArrayList<String>>> battingInningsTablesData = new ArrayList<ArrayList<ArrayList<String>>>();
                for (Element battingInningsTableElement : battingInningsTableElements) {
                    ArrayList<ArrayList<String>> inningsTableData = new ArrayList<ArrayList<String>>();
                    Elements trElements = battingInningsTableElement
                            .select("tr");
                    for (Element trElement : trElements) {
                        if (!trElement.hasClass("dismissal-detail")) {
                            ArrayList<String> trElementData = new ArrayList<String>();
                            // The dismissal cell is held back here and appended after all other
                            // cells, so its text ends the row instead of sitting in its document
                            // position.
                            String dismissalInfo = "";
                            Elements trChildElements = trElement.children();
                            for (Element trChildElement : trChildElements) {
                                if (trChildElement.hasClass("dismissal-info")) {
                                    dismissalInfo = trChildElement.text();
                                } else if (trChildElement.hasClass("th-sr")) {
                                    String columnValue = trChildElement.text();
                                    trElementData.add(columnValue);
                                    trElementData.add("Dismissal");
                                } else if (trChildElement
                                        .hasClass("extra-details")
                                        || trChildElement
                                                .hasClass("total-details")) {
                                    // do nothing
                                } else {
                                    // An rpo cell is reduced to its number and followed by an rpo
                                    // marker. "(5.20 runs per over)" loses the phrase to give
                                    // "(5.20 )", then both brackets to give "5.20 ", keeping the
                                    // trailing space. The brackets are escaped because replaceAll
                                    // takes a regex.
                                    if (trChildElement.hasClass("rpo")) {
                                        String columnValue = trChildElement
                                                .text();
                                        columnValue = columnValue.replaceAll("runs per over", "");
                                        columnValue = columnValue.replaceAll("\\(", "");
                                        columnValue = columnValue.replaceAll("\\)", "");
                                        trElementData.add(columnValue);
                                        trElementData.add("rpo");
                                    } else {
                                        String columnValue = trChildElement
                                                .text();
                                        trElementData.add(columnValue);
                                    }
                                }
                            }
                            // Rows with no dismissal cell, or with one whose text is empty, get no
                            // extra entry.
                            if (!dismissalInfo.equals("")) {
                                trElementData.add(dismissalInfo);
                            }

                            inningsTableData.add(trElementData);
                        }
                    }
                    battingInningsTablesData.add(inningsTableData);
                }
                this.matchScorecardBean
                        .setBattingInningsTablesData(battingInningsTablesData);
            }

            // Bowling rows keep every direct child cell's text in order with no special cases;
            // dismissal-detail rows are skipped here as well.
            Elements bowlingInningsTableElements = doc
                    .select("table.bowling-table");
            if (bowlingInningsTableElements != null
                    && bowlingInningsTableElements.size() > 0) {
                ArrayList<ArrayList<ArrayList<String>>> bowlingInningsTablesData = new ArrayList<ArrayList<ArrayList<String>>>();
                for (Element bowlingInningsTableElement : bowlingInningsTableElements) {
                    ArrayList<ArrayList<String>> inningsTableData = new ArrayList<ArrayList<String>>();
                    Elements trElements = bowlingInningsTableElement
                            .select("tr");
                    for (Element trElement : trElements) {
                        if (!trElement.hasClass("dismissal-detail")) {
                            ArrayList<String> trElementData = new ArrayList<String>();
                            Elements trChildElements = trElement.children();
                            for (Element trChildElement : trChildElements) {
                                String columnValue = trChildElement.text();
                                trElementData.add(columnValue);
                            }
                            inningsTableData.add(trElementData);
                        }
                    }
                    bowlingInningsTablesData.add(inningsTableData);
                }
                this.matchScorecardBean
                        .setBowlingInningsTablesData(bowlingInningsTablesData);
            }
        } catch (Exception e) {
            // Values set before the failure stay in the shared bean, so a later call on this
            // instance starts from them.
            throw new RuntimeException(e);
        }

        return this.matchScorecardBean;
    }
}
