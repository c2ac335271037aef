#!/usr/bin/env python3
"""Stand-in for the betting backend and its payment gateway (under /pay/), which can't be had here.
Serves 127.0.0.1:8080 (or PORT) from data.json; balances and histories change in memory only.
As a billing stand-in the gateway takes no payment: every order stays PENDING."""
import email.parser
import json
import os
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = json.load(open(os.path.join(HERE, "data.json")))
ORDERS = {}


def form(ctype, body):
    if ctype.startswith("application/json"):
        return {k: str(v) for k, v in json.loads(body).items()}
    if ctype.startswith("multipart/"):
        msg = email.parser.BytesParser().parsebytes(b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + body)
        return {p.get_param("name", header="content-disposition"): p.get_payload(decode=True).decode()
                for p in msg.get_payload()}
    return {k: v[0] for k, v in parse_qs(body.decode(), keep_blank_values=True).items()}


def record(book, f, row):
    DATA[book].setdefault(f["userId"], []).insert(0, dict(row, date=time.strftime("%Y-%m-%d %H:%M")))


def listed(rows):
    return {"status": True, "message": "" if rows else "Nothing to show", "list": rows}


def check_login(f):
    u = DATA["users"].get(f.get("userId"))
    if not u:
        return {"status": False, "message": "Please log in"}
    return dict(DATA["limits"], status=True, balance_available=str(u["balance"]), betting_status=u["betting_status"])


def login(f):
    for uid, u in DATA["users"].items():
        if (u["mobile"], u["password"]) == (f.get("mobile"), f.get("password")):
            return {"status": True, "message": "Welcome", "user_id": uid}
    return {"status": False, "message": "Wrong mobile number or password"}


def spend(f, key, low, high, row):
    """Takes f[key] points off the balance within the limits and records row in the wallet."""
    u, limits, amount = DATA["users"].get(f.get("userId")), DATA["limits"], f.get(key, "")
    if not u:
        return {"status": False, "message": "Please log in"}
    if not amount.isdigit() or not int(limits[low]) <= int(amount) <= int(limits[high]):
        return {"status": False, "message": "Amount must be between %s and %s" % (limits[low], limits[high])}
    if int(amount) > u["balance"]:
        return {"status": False, "message": "Insufficient balance"}
    u["balance"] -= int(amount)
    record("wallet", f, dict(row, amount="-" + amount))
    return {"status": True, "message": "Done: %s points" % amount}


def bid(f):
    game = next((g["game_name"] for g in DATA["games"] if g["game_id"] == f.get("gameId")), "Game")
    reply = spend(f, "points", "min_bid_amount", "max_bid_amount", {"remark": "Bid on " + game})
    if reply["status"]:
        record("bids", f, {"game_name": game, "session": f.get("session"), "digit": f.get("digit"), "points": f["points"]})
    return reply


def add_fund(f):
    u = DATA["users"].get(f.get("userId"))
    if not u or not f.get("amount", "").isdigit():
        return {"status": False, "message": "Unknown user or amount"}
    u["balance"] += int(f["amount"])
    record("wallet", f, {"amount": f["amount"], "remark": "Order " + f.get("orderId", "")})
    return {"status": True, "message": "Fund added"}


def order_status(f):
    oid = f.get("order_id", "")
    return {"status": True, "result": {"status": "PENDING", "orderId": oid, "amount": ORDERS.get(oid, "0"), "utr": ""}}


ROUTES = {
    "checkLogin-prince.php": check_login,
    "checkLoginPassword-prince.php": login,
    "gameList-prince.php": lambda f: {"status": True, "game_list": DATA["games"]},
    "contactDetail-prince.php": lambda f: dict(DATA["contact"], status=True),
    "addFundPoint-prince.php": add_fund,
    "gameRateList-prince.php": lambda f: listed(DATA["game_rates"]),
    "pannaChart-prince.php": lambda f: listed(DATA["charts"].get(f.get("gameId"), [])),
    "walletHistory-prince.php": lambda f: listed(DATA["wallet"].get(f.get("userId"), [])),
    "bidHistory-prince.php": lambda f: listed(DATA["bids"].get(f.get("userId"), [])),
    "starlineGameList-prince.php": lambda f: listed(DATA["starline"]),
    "withdrawPoint-prince.php": lambda f: spend(f, "amount", "min_withdrawal", "max_withdrawal", {"remark": "Withdrawal"}),
    "singleDigitBid-v2-prince.php": bid,
    "check-order-status": order_status,
}


class Handler(BaseHTTPRequestHandler):
    def send(self, code, ctype, body):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        url = urlparse(self.path)
        name = os.path.basename(url.path)
        if url.path == "/pay/page":
            oid = parse_qs(url.query).get("order_id", [""])[0]
            self.send(200, "text/html", ("<h1>Order %s: %s</h1>This stand-in takes no payment."
                                         % (oid, ORDERS.get(oid, "unknown"))).encode())
        elif name in DATA["slides"]:
            self.send(200, "image/png", open(os.path.join(HERE, "img", name), "rb").read())
        else:
            self.send(404, "text/plain", b"not found")

    def do_POST(self):
        f = form(self.headers.get("Content-Type", ""), self.rfile.read(int(self.headers.get("Content-Length") or 0)))
        base = "http://%s/" % self.headers["Host"]
        name = os.path.basename(urlparse(self.path).path)
        if name == "sliderList-prince.php":
            reply = {"status": True, "sliderlist": [{"slider_image": base + "img/" + s} for s in DATA["slides"]]}
        elif name == "create-order":
            ORDERS[f["order_id"]] = f.get("amount", "0")
            reply = {"status": True, "message": "Order created",
                     "result": {"payment_url": base + "pay/page?order_id=" + f["order_id"]}}
        elif name in ROUTES:
            reply = ROUTES[name](f)
        else:
            return self.send(404, "application/json", b'{"status":false,"message":"Unknown call"}')
        self.send(200, "application/json", json.dumps(reply).encode())


if __name__ == "__main__":
    print("stand-in backend on http://127.0.0.1:%s/" % os.environ.get("PORT", "8080"), flush=True)
    ThreadingHTTPServer(("127.0.0.1", int(os.environ.get("PORT", "8080"))), Handler).serve_forever()
