"""Stand-in for the site's WordPress REST API (v2). Usage: python3 server.py site.json [port, default 8080]"""
import functools, json, os, sys
from http.server import SimpleHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlparse

DATA = json.load(open(sys.argv[1]))


class Handler(SimpleHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if not url.path.startswith("/wp-json/wp/v2/"):
            return super().do_GET()
        query = dict(parse_qsl(url.query, keep_blank_values=True))
        items = [self.render(item) for item in DATA.get(url.path[15:], []) if query.get("categories", "x") in ["x"] + list(map(str, item.get("categories", [])))
                 and query.get("search", "").lower() in item.get("title", "").lower()]
        page, per_page = int(query.get("page", 1)), int(query.get("per_page", 10))
        pages = -(-len(items) // per_page)
        if page > max(pages, 1):
            return self.reply(400, {"code": "rest_post_invalid_page_number"})
        self.reply(200, items[(page - 1) * per_page:page * per_page], {"X-WP-Total": len(items), "X-WP-TotalPages": pages})

    def render(self, item):
        item = dict(item, meta={"data": {"image_url": "http://%s/images/%s.png" % (self.headers["Host"], item["image"]), "hidden": item.get("hidden")}})
        if "title" in item:
            return dict(item, title={"rendered": item["title"]})
        return dict(item, count=sum(item["id"] in post["categories"] for post in DATA["posts"]))

    def reply(self, status, body, headers={}):
        self.send_response(status)
        for key, value in dict(headers, **{"Content-Type": "application/json"}).items():
            self.send_header(key, str(value))
        self.end_headers()
        self.wfile.write(json.dumps(body).encode())


handler = functools.partial(Handler, directory=os.path.dirname(os.path.abspath(__file__)))
ThreadingHTTPServer(("", int(sys.argv[2]) if len(sys.argv) > 2 else 8080), handler).serve_forever()
