/*
 * Scrapes three kinds of pages with jsoup: a live-matches page into series beans holding match
 * beans, a news listing into news beans, and a story page into an HTML fragment. The two list
 * methods first gather labels from the whole page, either series headings or authors. They then
 * pair those labels by position with the blocks parsed after, using a counter field as the index.
 * The lists and counters live on the instance and are never cleared, so each later call appends
 * to, and returns, the same list as earlier calls. Failures are printed, and whatever was gathered
 * so far is returned.
 */
package cric.statista.parser;

import cric.statista.bean.LiveMatchInfoBean;
import cric.statista.bean.NewsBean;
import cric.statista.bean.SeriesMatchesBean;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.Elements;

public class WebParser {
    /**
     * Series headings and authors are collected before the blocks they label and read back by
     * index through liveCounter and newsCounter.
     */
    private ArrayList<String> liveSeriesTitlesList;
    private ArrayList<String> authorsList;
    /**
     * These are the list objects returned by parseLiveHTMLPage and parseNewsHTMLPage; each call
     * returns the same object, now holding the beans from all calls made so far.
     */
    private ArrayList<SeriesMatchesBean> liveMatchesDataList;
    private ArrayList<NewsBean> newsDataList;
    private Integer liveCounter;
    private Integer newsCounter;

    public WebParser() {
        this.liveSeriesTitlesList = new ArrayList<String>();
        this.authorsList = new ArrayList<String>();
        this.liveMatchesDataList = new ArrayList<SeriesMatchesBean>();
        this.newsDataList = new ArrayList<NewsBean>();
        this.liveCounter = 0;
        this.newsCounter = 0;
    }

    public ArrayList<SeriesMatchesBean> parseLiveHTMLPage(String liveMatchesURL) {
        try {
            // timeout(0) means jsoup waits with no time limit for the page.
            Document doc = Jsoup.connect(liveMatchesURL).timeout(0).get();

            Elements matchSectionHeadElements = doc
                    .select("div.match-section-head");
            if (matchSectionHeadElements.size() > 0) {
                for (Element matchSectionHeadElement : matchSectionHeadElements) {
                    String name = matchSectionHeadElement.text();
                    liveSeriesTitlesList.add(name);
                }
            }

            Elements matchesDayBlockElements = doc
                    .select("section.matches-day-block");
            if (matchesDayBlockElements.size() > 0) {
                for (Element matchesDayBlockElement : matchesDayBlockElements) {
                    SeriesMatchesBean seriesBean = new SeriesMatchesBean();
                    // The n-th day block takes the n-th heading, so with two headings and three
                    // blocks the third bean gets no title.
                    if (liveCounter < liveSeriesTitlesList.size()) {
                        String seriesTitle = liveSeriesTitlesList
                                .get(liveCounter);
                        seriesBean.setTitle(seriesTitle);
                    }
                    ArrayList<LiveMatchInfoBean> liveMatchesList = new ArrayList<LiveMatchInfoBean>();
                    Elements defaultMatchBlockElements = matchesDayBlockElement
                            .select("section.default-match-block");
                    if (defaultMatchBlockElements.size() > 0){
                        for (Element defaultMatchBlockElement : defaultMatchBlockElements) {
                            LiveMatchInfoBean matchInfoBean = new LiveMatchInfoBean();
                            Elements matchInfoElement = defaultMatchBlockElement
                                    .select("div.match-info");
                            if (matchInfoElement.size() > 0) {
                                // Both selections run over the whole match-info set, so the date
                                // and the match number are each the joined text of all matching
                                // spans, and empty when none match.
                                Elements matchDateElement = matchInfoElement
                                        .select("span.bold");
                                String matchDateText = matchDateElement.text();
                                matchInfoBean.setMatchDate(matchDateText);

                                Elements matchNoElement = matchInfoElement
                                        .select("span.match-no");
                                String matchNoText = matchNoElement.text();
                                matchInfoBean.setMatchNo(matchNoText);
                            }

                            Elements inningsInfo1Elements = defaultMatchBlockElement
                                    .select("div.innings-info-1");
                            if (inningsInfo1Elements.size() > 0) {
                                Element inningsInfo1Element = inningsInfo1Elements
                                        .first();
                                List<TextNode> inningsInfo1TextNodes = inningsInfo1Element
                                        .textNodes();
                                // The team name is the first text node directly inside the innings
                                // block, which excludes the scores held in its span.bold children.
                                // Scores are read only when such a name node exists.
                                if (inningsInfo1TextNodes.size() > 0) {
                                    String team1Name = inningsInfo1TextNodes
                                            .get(0).text();
                                    matchInfoBean.setTeam1Name(team1Name);

                                    Elements scoresElements = inningsInfo1Element
                                            .select("span.bold");
                                    String team1Scores = scoresElements.text();
                                    matchInfoBean.setTeam1Scores(team1Scores);
                                }
                            }

                            Elements inningsInfo2Elements = defaultMatchBlockElement
                                    .select("div.innings-info-2");
                            if (inningsInfo2Elements.size() > 0) {
                                Element inningsInfo2Element = inningsInfo2Elements
                                        .first();
                                List<TextNode> inningsInfo2TextNodes = inningsInfo2Element
                                        .textNodes();
                                if (inningsInfo2TextNodes.size() > 0) {
                                    String team2Name = inningsInfo2TextNodes
                                            .get(0).text();
                                    matchInfoBean.setTeam2Name(team2Name);

                                    Elements scoresElements = inningsInfo2Element
                                            .select("span.bold");
                                    String team2Scores = scoresElements.text();
                                    matchInfoBean.setTeam2Scores(team2Scores);
                                }
                            }

                            Elements matchStatusElement = defaultMatchBlockElement
                                    .select("div.match-status");
                            if (matchStatusElement.size() > 0) {
                                String matchStatusText = matchStatusElement
                                        .text();
                                matchInfoBean.setMatchStatus(matchStatusText);
                            }

                            Elements matchArticlesDivElement = defaultMatchBlockElement
                                    .select("div.match-articles");
                            if (matchArticlesDivElement.size() > 0) {
                                Elements matchArticlesHrefElement = matchArticlesDivElement
                                        .select("a[href]");
                                // When the block holds no link, first() gives null and the attr
                                // call throws, which ends the whole parse at the catch below with
                                // the beans added so far.
                                Element liveScorecardLinkElement = matchArticlesHrefElement
                                        .first();
                                String liveScorecardLinkText = liveScorecardLinkElement
                                        .attr("href");
                                matchInfoBean
                                        .setMatchDetailURL(liveScorecardLinkText);
                            }
                            liveMatchesList.add(matchInfoBean);
                        }
                        seriesBean.setMatchesList(liveMatchesList);
                        // Each added series bean advances liveCounter by one, so headings are
                        // consumed in the order beans are added.
                        liveMatchesDataList.add(seriesBean);
                        liveCounter++;
                    }
                }
            }
        } catch (Exception e) {
            // Errors are only printed, and the method still returns the list, whether partly
            // filled or unchanged.
            e.printStackTrace();
        }

        return liveMatchesDataList;
    }

    public ArrayList<NewsBean> parseNewsHTMLPage(String newsURL) {
        try {
            Document doc = Jsoup.connect(newsURL).timeout(0).get();
            // Each author block's text is added in page order, to be matched later by position
            // with the story blocks.
            Elements authorsElements = doc.select("div.author");
            if (authorsElements.size() > 0) {
                for (Element authorsElement : authorsElements) {
                    String name = authorsElement.text();
                    authorsList.add(name);
                }
            }

            Elements storyBodyElements = doc.select("div.story-body");
            if (storyBodyElements.size() > 0) {
                for (Element storyBodyElement : storyBodyElements) {
                    NewsBean newsBean = new NewsBean();

                    // Authors pair with stories by position; a story past the end of the author
                    // list gets no author.
                    if (newsCounter < authorsList.size()) {
                        String authorNameText = authorsList.get(newsCounter);
                        newsBean.setAuthor(authorNameText);
                    }

                    Elements storyImageWrapElement = storyBodyElement
                            .select("div.story-imgwrap");
                    if (storyImageWrapElement.size() > 0) {
                        Elements figureStoryImageElements = storyImageWrapElement
                                .select("figure.story-img");
                        if (figureStoryImageElements.size() > 0) {
                            // The icon is the src of the first image in the first story figure,
                            // appended to a fixed image host prefix. A figure with no image makes
                            // first() return null and ends the parse at the catch.
                            Elements storyIconLinkElements = figureStoryImageElements
                                    .first().select("img[src]");
                            Element storyIconLinkElement = storyIconLinkElements
                                    .first();
                            String storyIconURLText = storyIconLinkElement
                                    .attr("src");
                            newsBean.setIconURL("http://p.imgci.com/"
                                    + storyIconURLText);
                        }
                    }

                    Elements matchTitleElements = storyBodyElement
                            .select("p.match-title");
                    if (matchTitleElements.size() > 0) {
                        String matchTitleText = matchTitleElements.first()
                                .text();
                        newsBean.setMatchTitle(matchTitleText);
                    }

                    Elements storyTitleElements = storyBodyElement
                            .select("h2.story-title");
                    if (storyTitleElements.size() > 0) {
                        String storyTitleText = storyTitleElements.first()
                                .text();
                        newsBean.setStoryTitle(storyTitleText);

                        // The detail link is the first href inside the first story title, appended
                        // to the fixed site root, so a path such as /story/1 becomes that root
                        // followed by the path.
                        Elements storyDetailLinkElements = storyTitleElements
                                .first().select("a[href]");
                        Element storyDetailLinkElement = storyDetailLinkElements
                                .first();
                        String storyDetailURLText = storyDetailLinkElement
                                .attr("href");
                        newsBean.setDetailURL("http://www.espncricinfo.com"
                                + storyDetailURLText);
                    }

                    Elements storyBriefElement = storyBodyElement
                            .select("p.story-brief");
                    if (storyBriefElement.size() > 0) {
                        Elements storyDateElement = storyBriefElement
                                .select("strong.story-date");
                        String storyDateText = "";
                        // The publication date is set only when a story-date element exists;
                        // otherwise storyDateText stays empty for the check below.
                        if (storyDateElement.size() > 0) {
                            storyDateText = storyDateElement.first().text();
                            newsBean.setPubDate(storyDateText);
                        }

                        // The date is cut out of the brief text. With date text "D" and brief "D
                        // Rain stopped play", the result is " Rain stopped play". replace removes
                        // every occurrence, and an empty date leaves the brief whole.
                        String storyBriefText = storyBriefElement.text();
                        if (!storyDateText.equalsIgnoreCase("")
                                && storyBriefText.contains(storyDateText)) {
                            storyBriefText = storyBriefText.replace(
                                    storyDateText, "");
                        }
                        newsBean.setStoryBrief(storyBriefText);
                    }

                    newsDataList.add(newsBean);
                    // newsCounter rises once per story added, so the next story reads the next
                    // author.
                    newsCounter++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return newsDataList;
    }

    /**
     * Returns the inner HTML of the first story-content-main section. The result is an empty
     * string when no such section exists or when the fetch fails.
     */
    public String parseNewsDetailPage(String newsDetailURL) {
        String descriptionText = "";
        try {
            Document doc = Jsoup.connect(newsDetailURL).timeout(0).get();

            Elements storyMainContentElements = doc
                    .select("section.story-content-main");
            if (storyMainContentElements.size() > 0) {
                Element storyMainContentElement = storyMainContentElements
                        .first();
                // html() gives the section's inner markup without the section tag itself, so the
                // caller receives an HTML fragment rather than plain text.
                descriptionText = storyMainContentElement.html();

                // Both removals match literal markup, and neither pattern holds regex
                // metacharacters, so replaceAll acts as a plain replace of every occurrence.
                if (descriptionText.contains("<b>&nbsp;</b>")) {
                    descriptionText = descriptionText.replaceAll(
                            "<b>&nbsp;</b>", "");
                }

                if (descriptionText.contains("<span>shares</span>")) {
                    descriptionText = descriptionText.replaceAll(
                            "<span>shares</span>", "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return descriptionText;
    }
}
